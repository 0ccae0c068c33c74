/*
 * Defines the main-screen events as stateless singletons under a closed base type. Each nested
 * class has one shared INSTANCE and a private constructor. Any object of the same class counts as
 * equal, so events can be compared or matched by type. The hash codes are fixed constants, and
 * toString gives the bare class name.
 */
package melbenex.app.recoveryfilez.features.main.main;

import action.RestoredActionMarker;

public abstract class MainEvent implements RestoredActionMarker {
	/**
	 * Private, so only the nested classes can extend MainEvent, which keeps the set of events
	 * closed.
	 */
	private MainEvent() {
	}

	public static final class RateApp extends MainEvent {
		/**
		 * The only instance, since the constructor is private, so callers pass RateApp.INSTANCE.
		 */
		public static final RateApp INSTANCE = new RateApp();

		private RateApp() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Any RateApp equals any other, and with one instance this matches identity.
			if (!(o instanceof RateApp)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// A fixed value, so every RateApp has the same hash, which is consistent with equals.
			return 1600508466;
		}

		@Override
		public String toString() {
			// Returns just the class name, since the event carries no data.
			return "RateApp";
		}
	}

	public static final class OpenMain extends MainEvent {
		public static final OpenMain INSTANCE = new OpenMain();

		private OpenMain() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof OpenMain)) {
				// Same type check as RateApp, so type alone decides equality.
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1444529202;
		}

		@Override
		public String toString() {
			return "OpenMain";
		}
	}

	public static final class OpenUpgradePremium extends MainEvent {
		public static final OpenUpgradePremium INSTANCE = new OpenUpgradePremium();

		private OpenUpgradePremium() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof OpenUpgradePremium)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// Constant hash that matches the type-only equality above.
			return -1949421612;
		}

		@Override
		public String toString() {
			return "OpenUpgradePremium";
		}
	}

	public static final class OpenSettings extends MainEvent {
		public static final OpenSettings INSTANCE = new OpenSettings();

		private OpenSettings() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof OpenSettings)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -998009316;
		}

		@Override
		public String toString() {
			return "OpenSettings";
		}
	}

	public static final class ActionBack extends MainEvent {
		/**
		 * Shared singleton, since ActionBack holds no state and one instance serves every use.
		 */
		public static final ActionBack INSTANCE = new ActionBack();

		private ActionBack() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ActionBack)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return -1684521588;
		}

		@Override
		public String toString() {
			return "ActionBack";
		}
	}

	public static final class ShareApp extends MainEvent {
		public static final ShareApp INSTANCE = new ShareApp();

		private ShareApp() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof ShareApp)) {
				// Only the class is compared, because there are no fields.
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1205603025;
		}

		@Override
		public String toString() {
			return "ShareApp";
		}
	}

	public static final class OpenPolicy extends MainEvent {
		public static final OpenPolicy INSTANCE = new OpenPolicy();

		private OpenPolicy() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof OpenPolicy)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			return 1017031019;
		}

		@Override
		public String toString() {
			return "OpenPolicy";
		}
	}

	public static final class OpenChangeLanguage extends MainEvent {
		/**
		 * Single shared instance, as with the other events.
		 */
		public static final OpenChangeLanguage INSTANCE = new OpenChangeLanguage();

		private OpenChangeLanguage() {
			super();
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof OpenChangeLanguage)) {
				return false;
			}
			return true;
		}

		@Override
		public int hashCode() {
			// A fixed hash keeps equal OpenChangeLanguage values hashing alike.
			return 1509365345;
		}

		@Override
		public String toString() {
			return "OpenChangeLanguage";
		}
	}

}
