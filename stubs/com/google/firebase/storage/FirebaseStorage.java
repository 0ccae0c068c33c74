// Stand-in for Firebase Storage's FirebaseStorage (firebase-storage is not served here): getInstance() and
// getReference(). A local folder stands for the bucket: the system property storage.bucket, else the folder
// storage-bucket in the files dir of the default FirebaseApp's context.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private final File bucket;

    private FirebaseStorage(File bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        String dir = System.getProperty("storage.bucket");
        if (dir != null) return new FirebaseStorage(new File(dir));
        return new FirebaseStorage(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage-bucket"));
    }

    /** The reference to the bucket's root. */
    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
