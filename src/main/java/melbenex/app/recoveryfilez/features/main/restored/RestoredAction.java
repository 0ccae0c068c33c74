/*
 * Defines the user actions the restored-files screen can send, each as a nested subclass of
 * RestoredAction. Actions with no data, such as refresh, dismiss dialog and select all, are single
 * shared instances. The open-detail and share actions carry a non-null file or list and compare by
 * that value. Subclasses reach the private constructor through the public one, which takes a
 * DefaultConstructorMarker that is passed as null and ignored.
 */
package melbenex.app.recoveryfilez.features.main.restored;

import melbenex.app.recoveryfilez.data.ItemFile;
import melbenex.app.recoveryfilez.data.OtherFile;
import melbenex.app.recoveryfilez.data.PhotoFile;
import melbenex.app.recoveryfilez.data.VideoFile;

import java.util.List;

import action.RestoredActionMarker;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class RestoredAction implements RestoredActionMarker {
    /**
     * The marker argument is unused; it only gives subclasses a reachable constructor that
     * delegates to the private one.
     */
    public RestoredAction(DefaultConstructorMarker marker) {
        this();
    }

    private RestoredAction() { }

    public static final class RefreshList extends RestoredAction {
        /**
         * This is the only instance because the constructor is private; equals is not overridden,
         * so comparison is by identity, which works because only one instance exists.
         */
        public static final RestoredAction.RefreshList INSTANCE = new RefreshList();

        private RefreshList() {
            super(null);
        }
    }

    public static final class DismissDialog extends RestoredAction {
        public static final RestoredAction.DismissDialog INSTANCE = new RestoredAction.DismissDialog();

        private DismissDialog() {
            super(null);
        }
    }

    public static final class SelectAll extends RestoredAction {
        public static final RestoredAction.SelectAll INSTANCE = new RestoredAction.SelectAll();

        private SelectAll() {
            super(null);
        }
    }

    /**
     * Requests the detail view for an OtherFile; two such actions are equal when their files are
     * equal.
     */
    public static final class OpenOtherFileDetail extends RestoredAction {
        private final OtherFile itemFile;

        public OpenOtherFileDetail(OtherFile itemFile) {
            super(null);
            // Rejects a null file with an exception at construction, so itemFile is never null and
            // hashCode can call it directly.
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.itemFile = itemFile;
        }

        public final OtherFile getItemFile() {
            return this.itemFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RestoredAction.OpenOtherFileDetail)) {
                return false;
            } else {
                RestoredAction.OpenOtherFileDetail that = (RestoredAction.OpenOtherFileDetail)other;
                // Delegates to OtherFile.equals, and hashCode below uses the same field, so equal
                // actions hash alike.
                return Intrinsics.areEqual(this.itemFile, that.itemFile);
            }
        }

        @Override
        public int hashCode() {
            return this.itemFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenOtherFileDetail(itemFile=" + this.itemFile + ')';
        }
    }

    /**
     * Has the same value semantics as OpenOtherFileDetail, keyed on a VideoFile.
     */
    public static final class OpenVideoDetail extends RestoredAction {
        private final VideoFile itemFile;

        public OpenVideoDetail(VideoFile itemFile) {
            super(null);
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.itemFile = itemFile;
        }

        public final VideoFile getItemFile() {
            return this.itemFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RestoredAction.OpenVideoDetail)) {
                return false;
            } else {
                RestoredAction.OpenVideoDetail that = (RestoredAction.OpenVideoDetail)other;
                return Intrinsics.areEqual(this.itemFile, that.itemFile);
            }
        }

        @Override
        public int hashCode() {
            return this.itemFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenVideoDetail(itemFile=" + this.itemFile + ')';
        }
    }

    /**
     * Has the same value semantics as OpenOtherFileDetail, keyed on a PhotoFile.
     */
    public static final class OpenPhotoDetail extends RestoredAction {
        private final PhotoFile itemFile;

        public OpenPhotoDetail( PhotoFile itemFile) {
            super(null);
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.itemFile = itemFile;
        }

        public final PhotoFile getItemFile() {
            return this.itemFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof RestoredAction.OpenPhotoDetail)) {
                return false;
            } else {
                RestoredAction.OpenPhotoDetail that = (RestoredAction.OpenPhotoDetail)other;
                return Intrinsics.areEqual(this.itemFile, that.itemFile);
            }
        }

        @Override
        public int hashCode() {
            return this.itemFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenPhotoDetail(itemFile=" + this.itemFile + ')';
        }
    }

    /**
     * Asks to share several files at once; equality follows List.equals, so two actions whose
     * lists hold equal elements in the same order are equal.
     */
    public static final class ShareItemFiles extends RestoredAction {
        /**
         * The list is stored by reference. Later changes to the caller's list change this action's
         * equals and hashCode.
         */
        private final List<ItemFile> itemFiles;

        public ShareItemFiles(List<ItemFile> itemFiles) {
            super(null);
            // An empty list passes this check; only null is rejected.
            Intrinsics.checkNotNullParameter(itemFiles, "itemFiles");
            this.itemFiles = itemFiles;
        }

        public final List<ItemFile> getItemFiles() {
            return this.itemFiles;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ShareItemFiles)) {
                return false;
            } else {
                ShareItemFiles that = (ShareItemFiles)other;
                return Intrinsics.areEqual(this.itemFiles, that.itemFiles);
            }
        }

        @Override
        public int hashCode() {
            // Matches equals, since List.hashCode is computed from the same elements in order.
            return this.itemFiles.hashCode();
        }

        @Override
        public String toString() {
            return "ShareItemFiles(itemFiles=" + this.itemFiles + ')';
        }
    }
}
