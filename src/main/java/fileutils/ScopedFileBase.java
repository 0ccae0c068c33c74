/*
 * Empty base class with only a public no-argument constructor.
 */
package fileutils;

class ScopedFileBase {
    public ScopedFileBase() {
    }
}
