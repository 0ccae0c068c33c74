/*
 * A family of immutable action values, one nested final subclass per kind of action, all extending
 * a single abstract base. The actions cover opening photo, video and other-file lists, opening a
 * photo, video, album or other-file detail, restore progress and completion, sharing files,
 * confirming a delete, scan results and file information. Variants without data are singletons;
 * every other variant is a value holder whose equals, hashCode and toString cover all of its
 * fields. Two such actions built from equal arguments therefore compare equal, while actions of
 * different variants never do, even when their fields match.
 */
package melbenex.app.recoveryfilez.features.main.recovery;

import action.RestoredActionMarker;
import melbenex.app.recoveryfilez.data.AlbumFile;
import melbenex.app.recoveryfilez.data.FileType;
import melbenex.app.recoveryfilez.data.ItemFile;
import melbenex.app.recoveryfilez.data.OtherFile;
import melbenex.app.recoveryfilez.data.PhotoFile;
import melbenex.app.recoveryfilez.data.VideoFile;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Abstract root of every action; a receiver tells the variants apart by their runtime type. Every
 * variant shown here is nested inside it and reaches it through the marker constructor.
 */
public abstract class RecoveryDetailAction implements RestoredActionMarker {
    /**
     * Private, so only code inside this class can call it directly; the nested variants go through
     * the public overload instead.
     */
    private RecoveryDetailAction() {
    }

    /**
     * The marker argument is never read: every variant passes null and the call ends at the
     * private constructor. The parameter exists only to give this overload a signature distinct
     * from the no-argument one.
     */
    public RecoveryDetailAction(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Carries no data. The constructor is private and INSTANCE is the only object ever made, so
     * reference equality from the inherited equals is enough to compare it.
     */
    public static final class Idle extends RecoveryDetailAction {
        /**
         * Created once when the class is initialised; receivers can test for this action with ==
         * against INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    /**
     * Singleton with no fields, built the same way as Idle, so it is compared by identity through
     * INSTANCE.
     */
    public static final class Dismissed extends RecoveryDetailAction {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * Singleton with no fields; Close.INSTANCE is the only value, so == and equals agree for it.
     */
    public static final class Close extends RecoveryDetailAction {
        public static final Close INSTANCE = new Close();

        private Close() {
            super(null);
        }
    }

    /**
     * Carries two independent flags and no file data; all four combinations are valid, and both
     * flags are part of equality.
     */
    public static final class OpenPhotoList extends RecoveryDetailAction {
        private final boolean reopenFromPermissionSetting;
        private final boolean fromRestoredScreen;

        /**
         * The flags are stored exactly as given, with no check or derivation; the first argument
         * becomes reopenFromPermissionSetting and the second becomes fromRestoredScreen.
         */
        public OpenPhotoList(boolean isReopenFromPermissionSetting, boolean isFromRestoredScreen) {
            super(null);
            this.reopenFromPermissionSetting = isReopenFromPermissionSetting;
            this.fromRestoredScreen = isFromRestoredScreen;
        }

        public final boolean getFromRestoredScreen() {
            return this.fromRestoredScreen;
        }

        public final boolean getReopenFromPermissionSetting() {
            return this.reopenFromPermissionSetting;
        }

        /**
         * The instanceof check on this final class means an OpenVideoList or OpenOtherList with
         * the same flags is never equal to this object.
         */
        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenPhotoList)) {
                return false;
            }
            OpenPhotoList that = (OpenPhotoList) other;
            if (this.reopenFromPermissionSetting != that.reopenFromPermissionSetting) {
                return false;
            }
            return this.fromRestoredScreen == that.fromRestoredScreen;
        }

        @Override
        public int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false. For (true, false) this is
            // 1231*31+1237 = 39398, and for (false, true) it is 1237*31+1231 = 39578, so swapped
            // flags hash differently.
            return (Boolean.hashCode(this.reopenFromPermissionSetting) * 31) + Boolean.hashCode(this.fromRestoredScreen);
        }

        @Override
        public String toString() {
            // The labels keep an "is" prefix that the field names drop, so log output reads
            // isReopenFromPermissionSetting and isFromRestoredScreen.
            return "OpenPhotoList(isReopenFromPermissionSetting=" + this.reopenFromPermissionSetting + ", isFromRestoredScreen=" + this.fromRestoredScreen + ')';
        }
    }

    /**
     * Wraps exactly one PhotoFile. Equality and hashing are delegated entirely to that file, so
     * two actions for equal files are interchangeable.
     */
    public static final class OpenPhotoDetail extends RecoveryDetailAction {
        private final PhotoFile photoFile;

        public OpenPhotoDetail(PhotoFile itemFile) {
            super(null);
            // The file goes through Intrinsics.checkNotNullParameter before it is stored, under
            // the name itemFile, which is the constructor's parameter name rather than the field
            // name.
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.photoFile = itemFile;
        }

        public final PhotoFile getPhotoFile() {
            return this.photoFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenPhotoDetail)) {
                return false;
            }
            OpenPhotoDetail that = (OpenPhotoDetail) other;
            if (!Intrinsics.areEqual(this.photoFile, that.photoFile)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on the field directly, so this class depends on the constructor never
            // letting a null file through.
            return this.photoFile.hashCode();
        }

        @Override
        public String toString() {
            // The output labels the file as itemFile, matching the constructor parameter, not
            // photoFile.
            return "OpenPhotoDetail(itemFile=" + this.photoFile + ')';
        }
    }

    /**
     * Same shape and flag handling as OpenPhotoList, but it is a separate final type, so equal
     * flags in the two classes still give unequal actions.
     */
    public static final class OpenVideoList extends RecoveryDetailAction {
        private final boolean reopenFromPermissionSetting;
        private final boolean fromRestoredScreen;

        public OpenVideoList(boolean isReopenFromPermissionSetting, boolean isFromRestoredScreen) {
            super(null);
            this.reopenFromPermissionSetting = isReopenFromPermissionSetting;
            this.fromRestoredScreen = isFromRestoredScreen;
        }

        public final boolean getFromRestoredScreen() {
            return this.fromRestoredScreen;
        }

        public final boolean getReopenFromPermissionSetting() {
            return this.reopenFromPermissionSetting;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenVideoList)) {
                return false;
            }
            OpenVideoList that = (OpenVideoList) other;
            if (this.reopenFromPermissionSetting != that.reopenFromPermissionSetting) {
                return false;
            }
            return this.fromRestoredScreen == that.fromRestoredScreen;
        }

        @Override
        public int hashCode() {
            // Same 31-based combination as OpenPhotoList, so the two classes can produce identical
            // hash codes; equals still separates them by type.
            return (Boolean.hashCode(this.reopenFromPermissionSetting) * 31) + Boolean.hashCode(this.fromRestoredScreen);
        }

        @Override
        public String toString() {
            return "OpenVideoList(isReopenFromPermissionSetting=" + this.reopenFromPermissionSetting + ", isFromRestoredScreen=" + this.fromRestoredScreen + ')';
        }
    }

    /**
     * Holds one VideoFile; equality, hashing and toString all defer to that file, in the same
     * pattern as OpenPhotoDetail.
     */
    public static final class OpenVideoDetail extends RecoveryDetailAction {
        private final VideoFile videoFile;

        public OpenVideoDetail(VideoFile itemFile) {
            super(null);
            // The file is checked before assignment, which keeps the later direct
            // videoFile.hashCode() call from meeting a null.
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.videoFile = itemFile;
        }

        public final VideoFile getVideoFile() {
            return this.videoFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenVideoDetail)) {
                return false;
            }
            OpenVideoDetail that = (OpenVideoDetail) other;
            if (!Intrinsics.areEqual(this.videoFile, that.videoFile)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.videoFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenVideoDetail(itemFile=" + this.videoFile + ')';
        }
    }

    /**
     * Holds one AlbumFile. Unlike the photo, video and other-file details, its toString label
     * matches the field name, albumFile.
     */
    public static final class OpenAlbumDetail extends RecoveryDetailAction {
        private final AlbumFile albumFile;

        public OpenAlbumDetail(AlbumFile albumFile) {
            super(null);
            // Checked under the name albumFile before storing, so the field is set only after the
            // check call has returned.
            Intrinsics.checkNotNullParameter(albumFile, "albumFile");
            this.albumFile = albumFile;
        }

        public final AlbumFile getAlbumFile() {
            return this.albumFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenAlbumDetail)) {
                return false;
            }
            OpenAlbumDetail that = (OpenAlbumDetail) other;
            if (!Intrinsics.areEqual(this.albumFile, that.albumFile)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.albumFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenAlbumDetail(albumFile=" + this.albumFile + ')';
        }
    }

    /**
     * Third list action with the same two flags. The type alone tells a receiver which list to
     * open, because the fields are identical to the photo and video variants.
     */
    public static final class OpenOtherList extends RecoveryDetailAction {
        private final boolean reopenFromPermissionSetting;
        private final boolean fromRestoredScreen;

        public OpenOtherList(boolean isReopenFromPermissionSetting, boolean isFromRestoredScreen) {
            super(null);
            this.reopenFromPermissionSetting = isReopenFromPermissionSetting;
            this.fromRestoredScreen = isFromRestoredScreen;
        }

        public final boolean getFromRestoredScreen() {
            return this.fromRestoredScreen;
        }

        public final boolean getReopenFromPermissionSetting() {
            return this.reopenFromPermissionSetting;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenOtherList)) {
                return false;
            }
            OpenOtherList that = (OpenOtherList) other;
            if (this.reopenFromPermissionSetting != that.reopenFromPermissionSetting) {
                return false;
            }
            return this.fromRestoredScreen == that.fromRestoredScreen;
        }

        @Override
        public int hashCode() {
            return (Boolean.hashCode(this.reopenFromPermissionSetting) * 31) + Boolean.hashCode(this.fromRestoredScreen);
        }

        @Override
        public String toString() {
            return "OpenOtherList(isReopenFromPermissionSetting=" + this.reopenFromPermissionSetting + ", isFromRestoredScreen=" + this.fromRestoredScreen + ')';
        }
    }

    /**
     * Holds one OtherFile; equal files give equal actions, and the hash code is the file's own
     * hash code.
     */
    public static final class OpenOtherFileDetail extends RecoveryDetailAction {
        private final OtherFile otherFile;

        public OpenOtherFileDetail(OtherFile itemFile) {
            super(null);
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.otherFile = itemFile;
        }

        public final OtherFile getOtherFile() {
            return this.otherFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenOtherFileDetail)) {
                return false;
            }
            OpenOtherFileDetail that = (OpenOtherFileDetail) other;
            if (!Intrinsics.areEqual(this.otherFile, that.otherFile)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Relies on the constructor's check for a non-null otherFile, because hashCode is
            // called on it with no guard.
            return this.otherFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenOtherFileDetail(itemFile=" + this.otherFile + ')';
        }
    }

    /**
     * Carries a single double with no range check; the constructor accepts negatives, values above
     * 100 and NaN unchanged.
     */
    public static final class ShowRestoreInProgress extends RecoveryDetailAction {
        private final double percent;

        public ShowRestoreInProgress(double percent) {
            super(null);
            this.percent = percent;
        }

        public final double getPercent() {
            return this.percent;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRestoreInProgress)) {
                return false;
            }
            ShowRestoreInProgress that = (ShowRestoreInProgress) other;
            // Double.compare rather than == is used here: it treats NaN as equal to NaN and 0.0 as
            // different from -0.0. That keeps equals consistent with Double.hashCode below.
            return Double.compare(this.percent, that.percent) == 0;
        }

        @Override
        public int hashCode() {
            return Double.hashCode(this.percent);
        }

        @Override
        public String toString() {
            return "ShowRestoreInProgress(percent=" + this.percent + ')';
        }
    }

    /**
     * Holds the FileType of the completed restore; equality and hashing follow that FileType.
     */
    public static final class ShowRestoreComplete extends RecoveryDetailAction {
        private final FileType fileType;

        public ShowRestoreComplete(FileType fileType) {
            super(null);
            // Non-null FileType is required: the check runs before assignment, and hashCode later
            // calls fileType.hashCode() directly.
            Intrinsics.checkNotNullParameter(fileType, "fileType");
            this.fileType = fileType;
        }

        public final FileType getFileType() {
            return this.fileType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRestoreComplete)) {
                return false;
            }
            ShowRestoreComplete that = (ShowRestoreComplete) other;
            if (!Intrinsics.areEqual(this.fileType, that.fileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.fileType.hashCode();
        }

        @Override
        public String toString() {
            return "ShowRestoreComplete(fileType=" + this.fileType + ')';
        }
    }

    /**
     * Holds a raw, untyped List that may be empty, with no element type enforced. Equality and
     * hashing follow the List contract, which compares elements in order.
     */
    public static final class ShareItemFiles extends RecoveryDetailAction {
        private final List itemFiles;

        public ShareItemFiles(List itemFiles) {
            super(null);
            Intrinsics.checkNotNullParameter(itemFiles, "itemFiles");
            // The reference passed in is stored without a copy, so later changes to that list
            // change this action's equals, hashCode and toString results.
            this.itemFiles = itemFiles;
        }

        public final List getItemFiles() {
            return this.itemFiles;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShareItemFiles)) {
                return false;
            }
            ShareItemFiles that = (ShareItemFiles) other;
            if (!Intrinsics.areEqual(this.itemFiles, that.itemFiles)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // List.hashCode is computed over the elements. An empty list gives 1, so two
            // empty-share actions hash and compare equal.
            return this.itemFiles.hashCode();
        }

        @Override
        public String toString() {
            return "ShareItemFiles(itemFiles=" + this.itemFiles + ')';
        }
    }

    /**
     * Carries one flag, fromDetail; the two possible values give two distinct, non-equal actions.
     */
    public static final class OpenConfirmDeleteFile extends RecoveryDetailAction {
        private final boolean fromDetail;

        public OpenConfirmDeleteFile(boolean fromDetail) {
            super(null);
            this.fromDetail = fromDetail;
        }

        public final boolean getFromDetail() {
            return this.fromDetail;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenConfirmDeleteFile)) {
                return false;
            }
            OpenConfirmDeleteFile that = (OpenConfirmDeleteFile) other;
            return this.fromDetail == that.fromDetail;
        }

        @Override
        public int hashCode() {
            // Only two hash values occur, Boolean.hashCode(true) = 1231 and
            // Boolean.hashCode(false) = 1237.
            return Boolean.hashCode(this.fromDetail);
        }

        @Override
        public String toString() {
            return "OpenConfirmDeleteFile(isFromDetail=" + this.fromDetail + ')';
        }
    }

    /**
     * Holds a found-file count, a message and a FileType. All three take part in equality, so the
     * same count with a different message is a different action.
     */
    public static final class OpenScanComplete extends RecoveryDetailAction {
        /**
         * A long with no lower bound enforced; zero and negative counts are stored as given.
         */
        private final long numberOfFilesFound;
        private final String messageScanEmpty;
        private final FileType fileType;

        public OpenScanComplete(long numberOfFilesFound, String messageScanEmpty, FileType fileType) {
            super(null);
            // Both reference arguments are checked before any field is assigned, so
            // messageScanEmpty must be non-null even when the count is nonzero.
            Intrinsics.checkNotNullParameter(messageScanEmpty, "messageScanEmpty");
            Intrinsics.checkNotNullParameter(fileType, "fileType");
            this.numberOfFilesFound = numberOfFilesFound;
            this.messageScanEmpty = messageScanEmpty;
            this.fileType = fileType;
        }

        public final FileType getFileType() {
            return this.fileType;
        }

        public final String getMessageScanEmpty() {
            return this.messageScanEmpty;
        }

        public final long getNumberOfFilesFound() {
            return this.numberOfFilesFound;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenScanComplete)) {
                return false;
            }
            OpenScanComplete that = (OpenScanComplete) other;
            // The cheap primitive comparison runs first, and the message and FileType comparisons
            // run only when the counts match.
            if ((this.numberOfFilesFound != that.numberOfFilesFound)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messageScanEmpty, that.messageScanEmpty)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.fileType, that.fileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits with XOR, so a count of 5 gives 5. The
            // result is then (5*31 + messageHash)*31 + fileTypeHash, using int arithmetic that
            // wraps on overflow.
            return (((Long.hashCode(this.numberOfFilesFound) * 31) + this.messageScanEmpty.hashCode()) * 31) + this.fileType.hashCode();
        }

        @Override
        public String toString() {
            // The output label is numberOfFileFound, which differs from the field name
            // numberOfFilesFound.
            return "OpenScanComplete(numberOfFileFound=" + this.numberOfFilesFound + ", messageScanEmpty=" + this.messageScanEmpty + ", fileType=" + this.fileType + ')';
        }
    }

    /**
     * Has the same single FileType field as ShowRestoreComplete but is a separate final type, so
     * the same FileType in each class still gives unequal actions.
     */
    public static final class ShowRestoreCompleteFromDetail extends RecoveryDetailAction {
        private final FileType fileType;

        public ShowRestoreCompleteFromDetail(FileType fileType) {
            super(null);
            // Rejects a null FileType up front, which hashCode and equals both depend on.
            Intrinsics.checkNotNullParameter(fileType, "fileType");
            this.fileType = fileType;
        }

        public final FileType getFileType() {
            return this.fileType;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowRestoreCompleteFromDetail)) {
                return false;
            }
            ShowRestoreCompleteFromDetail that = (ShowRestoreCompleteFromDetail) other;
            if (!Intrinsics.areEqual(this.fileType, that.fileType)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.fileType.hashCode();
        }

        @Override
        public String toString() {
            return "ShowRestoreCompleteFromDetail(fileType=" + this.fileType + ')';
        }
    }

    /**
     * Takes the general ItemFile type rather than one specific file subclass, so any kind of file
     * can be passed. Equality and hashing follow that file.
     */
    public static final class OpenFileInformation extends RecoveryDetailAction {
        private final ItemFile itemFile;

        public OpenFileInformation(ItemFile itemFile) {
            super(null);
            Intrinsics.checkNotNullParameter(itemFile, "itemFile");
            this.itemFile = itemFile;
        }

        public final ItemFile getItemFile() {
            return this.itemFile;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof OpenFileInformation)) {
                return false;
            }
            OpenFileInformation that = (OpenFileInformation) other;
            if (!Intrinsics.areEqual(this.itemFile, that.itemFile)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Direct call on the field; it is non-null only because of the constructor's check.
            return this.itemFile.hashCode();
        }

        @Override
        public String toString() {
            return "OpenFileInformation(itemFile=" + this.itemFile + ')';
        }
    }
}
