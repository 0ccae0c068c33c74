/*
 * Empty subclass of ScopedFileBase that FileWalkers extends; it adds nothing.
 */
package fileutils;

class ScopedFileBaseChild extends ScopedFileBase {
    public ScopedFileBaseChild() {
    }
}
