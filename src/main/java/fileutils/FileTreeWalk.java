/*
 * Walks a file tree lazily as a Kotlin Sequence, yielding the start file and, for a directory, the
 * entries beneath it in top-down or bottom-up order. Each iterator keeps a stack of per-directory
 * states. nextFile asks the top state for its next file and pops the state when it returns null.
 * It pushes a new state when the file is a subdirectory and the stack is below maxDepth, and that
 * state then yields the directory itself first (top down) or last (bottom up). Optional onEnter,
 * onLeave and onFail callbacks let a caller skip directories, learn when one is finished and hear
 * of listing failures.
 */
package fileutils;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Iterator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.AbstractIterator;
import kotlin.io.AccessDeniedException;
import kotlin.io.FileWalkDirection;
import kotlin.sequences.Sequence;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only the walk settings; each iterator() call builds a new WalkIterator, so the same walk
 * can be iterated again and each pass reads the file system afresh.
 */
public final class FileTreeWalk implements Sequence<File> {
    /**
     * Compared against the number of states on the stack: a directory found when the stack already
     * holds this many states is yielded but not entered. For example, 1 yields the start directory
     * and its direct entries only.
     */
    private final int maxDepth;
    /**
     * Receives each directory before it is listed and must return a Boolean; false drops that
     * directory, its entries and its onLeave call.
     */
    private final Function1 onEnter;
    /**
     * Receives a directory once its level is finished, after the directory and all its entries
     * have been yielded, including when listing failed.
     */
    private final Function1 onLeave;
    /**
     * Receives a directory and an AccessDeniedException when listFiles returns null; the walk goes
     * on without that directory's entries.
     */
    private final Function2 onFail;
    private final FileWalkDirection direction;
    private final File start;

    private FileTreeWalk(File file, FileWalkDirection direction, Function1 onEnter, Function1 onLeave, Function2 onFail, int maxDepth) {
        start = file;
        this.direction = direction;
        this.onEnter = onEnter;
        this.onLeave = onLeave;
        this.onFail = onFail;
        this.maxDepth = maxDepth;
    }

    public FileTreeWalk(File file, FileWalkDirection fileWalkDirection) {
        // Mask bit 32 replaces the passed 0 with Integer.MAX_VALUE, so the depth is unlimited, and
        // the callbacks stay null. The null checks run only after this delegation, because Java
        // requires this(...) to come first.
        this(file, fileWalkDirection, null, null, null, 0, 32, null);
        Intrinsics.checkNotNullParameter(file, "start");
        Intrinsics.checkNotNullParameter(fileWalkDirection, "direction");
    }

    @Override
    public Iterator<File> iterator() {
        return new WalkIterator();
    }

    FileTreeWalk(File file, FileWalkDirection fileWalkDirection, Function1 onEnter, Function1 onLeave, Function2 onFail, int maxDepth, int mask, DefaultConstructorMarker marker) {
        // Each set mask bit swaps in a default for the passed argument: bit 2 gives TOP_DOWN and
        // bit 32 gives Integer.MAX_VALUE depth.
        this(file, (mask & 2) != 0 ? FileWalkDirection.TOP_DOWN : fileWalkDirection, onEnter, onLeave, onFail, (mask & 32) != 0 ? Integer.MAX_VALUE : maxDepth);
    }

    /**
     * One level of the walk: step returns the level's next file, or null once the level is done,
     * after which the iterator pops it.
     */
    private abstract static class WalkState {
        private final File root;

        public WalkState(File file) {
            Intrinsics.checkNotNullParameter(file, "root");
            root = file;
        }

        public final File getRoot() {
            return root;
        }

        public abstract File step();
    }

    private abstract static class BaseWalkState extends WalkState {
        public BaseWalkState(File file) {
            super(file);
            Intrinsics.checkNotNullParameter(file, "rootDir");
        }
    }

    private final class WalkIterator extends AbstractIterator<File> {
        private final ArrayDeque<WalkState> stack = new ArrayDeque<>();

        /**
         * A start that is neither a directory nor a file, such as a missing path, ends the
         * sequence before its first element.
         */
        public WalkIterator() {
            if (start.isDirectory()) {
                stack.push(createState(start));
            } else if (start.isFile()) {
                stack.push(new SingleFileWalkState(start));
            } else {
                done();
            }
        }

        /**
         * TOP_DOWN gets a state that yields the directory before its entries; BOTTOM_UP gets one
         * that yields it after them.
         */
        private final BaseWalkState createState(File file) {
            FileWalkDirection walkDirection = direction;
            BaseWalkState state;
            switch (walkDirection) {
                case TOP_DOWN:
                    state = new TopDownWalkState(file);
                    break;
                case BOTTOM_UP:
                    state = new DirectoryWalkState(file);
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return state;
        }

        private final File nextFile() {
            File step;
            while (true) {
                WalkState state = stack.peek();
                // An empty stack means every level is finished, and the null result makes
                // computeNext end the iteration.
                if (state == null) {
                    step = null;
                    break;
                }
                step = state.step();
                if (step == null) {
                    // A finished level is dropped, and the loop asks the parent level for its next
                    // file.
                    stack.pop();
                } else if (Intrinsics.areEqual(step, state.getRoot()) || !step.isDirectory() || stack.size() >= maxDepth) {
                    break;
                } else {
                    stack.push(createState(step));
                }
            }
            return step;
        }

        @Override
        protected void computeNext() {
            // Follows the AbstractIterator contract: each call must either setNext or call done.
            File next = nextFile();
            if (next != null) {
                setNext(next);
            } else {
                done();
            }
        }

        private final class DirectoryWalkState extends BaseWalkState {
            /**
             * Read once from listFiles; stays null until the first step and also after a failed
             * listing.
             */
            private File[] files;
            private boolean rootVisited;
            private int index;
            /**
             * Set after a failed listing so that later steps do not list again and go straight to
             * yielding the root.
             */
            private boolean failed;

            public DirectoryWalkState(File file) {
                super(file);
                Intrinsics.checkNotNullParameter(file, "rootDir");
            }

            @Override
            public File step() {
                if (!failed && files == null) {
                    Function1 enterCallback = onEnter;
                    // With onEnter false this level ends at once: neither the directory nor its
                    // entries are yielded, and onLeave is not called.
                    if (enterCallback != null && !((Boolean) enterCallback.invoke(getRoot())).booleanValue()) {
                        return null;
                    }
                    files = getRoot().listFiles();
                    if (files == null) {
                        Function2 failCallback = onFail;
                        if (failCallback != null) {
                            failCallback.invoke(getRoot(), new AccessDeniedException(getRoot(), null, "Cannot list files in a directory"));
                        }
                        failed = true;
                    }
                }
                // Entries come out one per call, in the order listFiles returned them.
                if (files != null && index < files.length) {
                    File[] files = this.files;
                    Intrinsics.checkNotNull(files);
                    int index = this.index;
                    this.index = index + 1;
                    return files[index];
                }
                // The directory itself follows all its entries, and is still yielded when the
                // listing was empty or failed.
                if (!rootVisited) {
                    rootVisited = true;
                    return getRoot();
                }
                // Last phase: report the finish and return null so the iterator pops this state.
                Function1 leaveCallback = onLeave;
                if (leaveCallback != null) {
                    leaveCallback.invoke(getRoot());
                }
                return null;
            }
        }

        /**
         * Yields the start file exactly once when the walk begins at a plain file; no callbacks
         * apply.
         */
        private final class SingleFileWalkState extends WalkState {
            private boolean rootVisited;

            public SingleFileWalkState(File file) {
                super(file);
                Intrinsics.checkNotNullParameter(file, "rootFile");
            }

            @Override
            public File step() {
                if (rootVisited) {
                    return null;
                }
                rootVisited = true;
                return getRoot();
            }
        }

        private final class TopDownWalkState extends BaseWalkState {
            private File[] files;
            private boolean rootVisited;
            private int index;

            public TopDownWalkState(File file) {
                super(file);
                Intrinsics.checkNotNullParameter(file, "rootDir");
            }

            @Override
            public File step() {
                // First call: after the onEnter check, the directory itself is yielded before
                // anything is listed.
                if (!rootVisited) {
                    Function1 enterCallback = onEnter;
                    if (enterCallback != null && !((Boolean) enterCallback.invoke(getRoot())).booleanValue()) {
                        return null;
                    }
                    rootVisited = true;
                    return getRoot();
                }
                // All entries have been yielded, so the level reports its finish and ends.
                if (files != null && index >= files.length) {
                    Function1 leaveCallback = onLeave;
                    if (leaveCallback != null) {
                        leaveCallback.invoke(getRoot());
                    }
                    return null;
                }
                // Second call: the directory is listed only now, after it has been yielded.
                if (files == null) {
                    files = getRoot().listFiles();
                    if (files == null) {
                        Function2 failCallback = onFail;
                        if (failCallback != null) {
                            failCallback.invoke(getRoot(), new AccessDeniedException(getRoot(), null, "Cannot list files in a directory"));
                        }
                    }
                    // An empty or failed listing ends the level in this same call, with onLeave.
                    // Otherwise the first entry is returned and index moves to 1.
                    if (files != null && files.length != 0) {
                        return files[index++];
                    }
                    Function1 leaveCallback = onLeave;
                    if (leaveCallback != null) {
                        leaveCallback.invoke(getRoot());
                    }
                    return null;
                }
                return files[index++];
            }
        }
    }

    /**
     * Static accessors let other code read the settings of a FileTreeWalk it is given.
     */
    public static final FileWalkDirection getDirection(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.direction;
    }

    public static final int getMaxDepth(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.maxDepth;
    }

    public static final Function1 getOnEnter(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.onEnter;
    }

    public static final Function2 getOnFail(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.onFail;
    }

    public static final Function1 getOnLeave(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.onLeave;
    }

    public static final File getStart(FileTreeWalk fileTreeWalk) {
        return fileTreeWalk.start;
    }
}
