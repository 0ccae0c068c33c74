// Stand-in for Firebase Storage's StorageReference (firebase-storage is not served here): child(String). A
// reference names a file below the local folder that stands for the bucket.
package com.google.firebase.storage;

import java.io.File;

public class StorageReference {
    private final File bucket;
    private final String path;
    private final File file;

    StorageReference(File bucket, String path) {
        this.bucket = bucket;
        this.path = path;
        this.file = path.isEmpty() ? bucket : new File(bucket, path);
    }

    /** The reference to pathString below this one; empty segments (leading, trailing or double slashes) are dropped. */
    public StorageReference child(String pathString) {
        StringBuilder childPath = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (childPath.length() > 0) childPath.append('/');
            childPath.append(segment);
        }
        return new StorageReference(bucket, childPath.toString());
    }
}
