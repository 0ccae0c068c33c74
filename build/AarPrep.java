/*
 * Everything runs from main, which sets the four static paths before any helper reads them, so the
 * helpers can't be called on their own. Sources are copied on every run. The AAR and resource work
 * is skipped while a stamp file is newer than every input. Resources go through three passes in
 * order: a per-AAR copy with fixes for aapt v1, macro inlining across all the copies, then one
 * aapt link. The app R from that link is made non-final, so the generated library R classes can
 * extend its nested classes. The stamp is written last, so a run that fails is redone in full.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.*;

/**
 * Build helper, run by exec-maven-plugin in generate-sources as
 * {@code java build/AarPrep.java BASEDIR TARGET FRAMEWORK_RES APP_PACKAGE}.
 * <ol>
 * <li>copies src/main/java, less the files named in build/left-out.txt, and stubs/ into target/main-sources;</li>
 * <li>unpacks each AAR's classes.jar and libs/*.jar from target/aars into target/classes;</li>
 * <li>links src/main/res with the AARs' res (copies mended for aapt v1) by Debian's aapt into target/aapt/resources.ap_;</li>
 * <li>compiles the app's R and, per library package, an R whose nested classes extend the app's;</li>
 * <li>writes Robolectric's com/android/tools/test_config.properties.</li>
 * </ol>
 */
public class AarPrep {
    /**
     * Set once by main: base and target become absolute, and classes and aaptDir sit under target.
     * Every helper reads these paths.
     */
    static Path base, target, classes, aaptDir;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = Paths.get(args[1]).toAbsolutePath();
        // frameworkRes is used as given, not made absolute. It must be a regular file, and it is
        // passed to aapt as the first -I.
        Path frameworkRes = Paths.get(args[2]);
        String appPackage = args[3];
        classes = target.resolve("classes");
        aaptDir = target.resolve("aapt");
        // Sources are copied before the tool check and the up-to-date check, so
        // target/main-sources is rebuilt even when aapt is missing or nothing else changed.
        copySources();
        // onPath looks for an executable file named aapt in each PATH entry.
        if (!Files.isRegularFile(frameworkRes) || !onPath("aapt")) {
            throw new IllegalStateException("needs Debian packages: apt-get install -y aapt android-framework-res");
        }
        Path stamp = aaptDir.resolve("stamp");
        // The test is strictly less-than. With the stamp at 5000 ms and the newest input at 4999
        // the work is skipped; with the newest input at 5000 it reruns.
        if (Files.exists(stamp) && newest(target.resolve("aars"), base.resolve("src/main/res"),
                base.resolve("src/main/AndroidManifest.xml"), base.resolve("build/AarPrep.java")) < Files.getLastModifiedTime(stamp).toMillis()) {
            System.out.println("AarPrep: AARs and resources up to date");
            return;
        }
        // The whole aapt folder is wiped, stamp included, so resource copies from a removed AAR
        // can't linger.
        deleteTree(aaptDir);
        // classes is created but not cleared, so classes from earlier runs stay and same-named
        // entries are overwritten.
        Files.createDirectories(classes);
        Files.createDirectories(aaptDir.resolve("res"));
        List<Path> resDirs = new ArrayList<>();
        // The app's res is the first -S folder, ahead of the AAR folders in sorted order.
        resDirs.add(base.resolve("src/main/res"));
        // The TreeSet keeps library packages unique and sorted, so two AARs with the same manifest
        // package give one generated R.
        Set<String> libraryPackages = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(target.resolve("aars"))) {
            // target/aars must exist, or Files.list throws. Sorting fixes the unpack order, so a
            // later AAR overwrites a same-named class from an earlier one.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // For example, foo.aar gives the res folder name foo.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // Only the top-level classes.jar and jars directly or deeper under libs/ are
                    // unpacked; every other entry except the manifest is ignored here.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e));
                    } else if (n.equals("AndroidManifest.xml")) {
                        // The first package attribute in the manifest text is taken by regex. A
                        // library that declares the app's own package gets no extra R, since the
                        // app R already covers it.
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(read(zip.getInputStream(e)));
                        if (m.find() && !m.group(1).equals(appPackage)) libraryPackages.add(m.group(1));
                    }
                }
                Path res = aaptDir.resolve("res").resolve(name);
                // The folder joins resDirs only when copyResources copied at least one file.
                if (copyResources(zip, res)) resDirs.add(res);
            }
        }
        // This runs after every AAR is copied, because a macro defined in one library's files may
        // be used in another's. src/main/res is not touched.
        inlineMacros(aaptDir.resolve("res"));
        Path fwExt = frameworkExtension();
        Path rSrc = aaptDir.resolve("r-src");
        Files.createDirectories(rSrc);
        // -m writes R.java under package folders inside -J, and the appR path below relies on that
        // layout. -F is the linked resource package named in the test config.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes.toString(), "-I", fwExt.toString(),
                "-J", rSrc.toString(), "-F", aaptDir.resolve("resources.ap_").toString()));
        // A missing folder, such as an absent src/main/res, is left out of -S rather than passed
        // to aapt.
        for (Path r : resDirs) if (Files.isDirectory(r)) { cmd.add("-S"); cmd.add(r.toString()); }
        // The exact command line is written next to the output.
        Files.writeString(aaptDir.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        run(cmd);
        Path appR = rSrc.resolve(appPackage.replace('.', '/')).resolve("R.java");
        // Only nested classes lose final, so they can be extended; the top-level R keeps its
        // modifiers.
        String r = Files.readString(appR).replace("public static final class ", "public static class ");
        Files.writeString(appR, r);
        List<String> kinds = new ArrayList<>();
        // This pattern matches only the non-final form written just above, so it must run after
        // that replace.
        Matcher km = Pattern.compile("public static class (\\w+) \\{").matcher(r);
        while (km.find()) kinds.add(km.group(1));
        List<Path> sources = new ArrayList<>(List.of(appR));
        for (String pkg : libraryPackages) {
            // With kinds [id, layout] and package a.b, this writes a.b.R with id and layout
            // extending the app's R.id and R.layout. A library's reference to a.b.R$id.x then
            // resolves through the superclass to the app's field.
            StringBuilder sb = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            for (String k : kinds) sb.append("  public static final class ").append(k).append(" extends ")
                    .append(appPackage).append(".R.").append(k).append(" {}\n");
            Path p = rSrc.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(p.getParent());
            Files.writeString(p, sb.append("}\n").toString());
            sources.add(p);
        }
        JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
        // All R sources are compiled in one call, so each library R can see the app R it extends.
        List<String> opts = new ArrayList<>(List.of("-d", classes.toString(), "-nowarn", "--release", "17"));
        sources.forEach(p -> opts.add(p.toString()));
        // With null streams, javac uses System.in, out and err. A nonzero result means compile
        // errors.
        if (javac.run(null, null, null, opts.toArray(new String[0])) != 0) throw new IllegalStateException("R did not compile");
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + aaptDir.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPackage + "\n");
        // The stamp is the last write. Any failure above leaves it absent (it was deleted with the
        // aapt folder), and the next run redoes everything.
        Files.writeString(stamp, "");
        // The +1 counts the app's own R.
        System.out.println("AarPrep: " + aars.size() + " AARs, " + resDirs.size() + " res folders, R for "
                + (libraryPackages.size() + 1) + " packages");
    }

    /** src/main/java less the left-out list, and stubs/, into target/main-sources. */
    static void copySources() throws IOException {
        Set<String> leftOut = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/left-out.txt"))) {
            // A # starts a comment that runs to the end of the line, and blank lines are dropped.
            // Entries are paths relative to src/main/java, with / separators.
            String l = line.replaceAll("#.*", "").trim();
            if (!l.isEmpty()) leftOut.add(l);
        }
        Path out = target.resolve("main-sources");
        // The output folder is wiped on each run, so files removed from the sources don't linger.
        deleteTree(out);
        Set<String> seen = new HashSet<>();
        // stubs is copied after src/main/java, without REPLACE_EXISTING. A stub at the same
        // relative path as a kept source file makes Files.copy throw FileAlreadyExistsException.
        for (String root : List.of("src/main/java", "stubs")) {
            Path from = base.resolve(root);
            if (!Files.isDirectory(from)) continue;
            try (Stream<Path> s = Files.walk(from)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // Backslashes become / so left-out entries match on every platform.
                    String rel = from.relativize(p).toString().replace('\\', '/');
                    // The left-out list applies only to src/main/java, so a listed path under
                    // stubs is still copied. seen records each entry that matched a file.
                    if (root.equals("src/main/java") && leftOut.contains(rel)) { seen.add(rel); continue; }
                    Path dest = out.resolve(rel);
                    Files.createDirectories(dest.getParent());
                    Files.copy(p, dest, StandardCopyOption.COPY_ATTRIBUTES);
                }
            }
        }
        // Whatever is left never matched a file, for example a misspelled path.
        leftOut.removeAll(seen);
        if (!leftOut.isEmpty()) throw new IllegalStateException("build/left-out.txt names files that are not in src/main/java: " + leftOut);
    }

    static void unpackJar(InputStream in) throws IOException {
        // The ZipInputStream is not closed here; the entry stream under it is released when the
        // caller closes the ZipFile.
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Only .class and .kotlin_module entries are kept; other jar resources are dropped.
            if (e.isDirectory() || !(n.endsWith(".class") || n.endsWith(".kotlin_module"))) continue;
            // Class files under META-INF, for example META-INF/versions/9/module-info.class, are
            // skipped.
            if (n.startsWith("META-INF/") && n.endsWith(".class")) continue;
            Path dest = classes.resolve(n);
            Files.createDirectories(dest.getParent());
            // Files.copy reads only to the end of the current entry. REPLACE_EXISTING lets a later
            // jar overwrite a class from an earlier one.
            Files.copy(zin, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Copies res/ of an AAR, mended where aapt v1 (API 29) can't read the aapt2 forms. */
    static boolean copyResources(ZipFile zip, Path dest) throws IOException {
        boolean any = false;
        for (ZipEntry e : Collections.list(zip.entries())) {
            String n = e.getName();
            if (!n.startsWith("res/") || e.isDirectory()) continue;
            String[] parts = n.split("/");
            // Only res/folder/file is taken, for example res/values/values.xml (three parts);
            // deeper paths are skipped.
            if (parts.length != 3) continue;
            Matcher v = Pattern.compile("-v(\\d+)$").matcher(parts[1]);
            // res/values-v31 is dropped (31 >= 30), while values-v29 stays. The qualifier must end
            // the folder name.
            if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
            Path p = dest.resolve(parts[1]).resolve(parts[2]);
            Files.createDirectories(p.getParent());
            // XML is rewritten as UTF-8 text; every other file is copied byte for byte.
            if (n.endsWith(".xml")) {
                String x = read(zip.getInputStream(e));
                if (parts[1].startsWith("values")) {
                    // For example, <id name="x"/> becomes <item type="id" name="x"/>.
                    x = x.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                    // Only dimens whose value ends in % change: <dimen name="w">50%</dimen>
                    // becomes <item name="w" type="dimen">50%</item>.
                    x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
                    // Each <attr> tag that names an android: attribute loses its format. For
                    // example, <attr name="android:textColor" format="color"/> becomes <attr
                    // name="android:textColor"/>. quoteReplacement keeps any $ or \ in the tag
                    // literal.
                    Matcher a = Pattern.compile("<attr [^>]*name=\"android:[^>]*>").matcher(x);
                    StringBuilder sb = new StringBuilder();
                    while (a.find()) a.appendReplacement(sb, Matcher.quoteReplacement(a.group().replaceAll("\\s*format=\"[^\"]*\"", "")));
                    x = a.appendTail(sb).toString();
                } else {
                    // Outside values folders, each @id/ reference becomes @+id/, so the id is
                    // declared where it is used.
                    x = x.replace("\"@id/", "\"@+id/");
                }
                Files.writeString(p, x);
            } else {
                Files.copy(zip.getInputStream(e), p, StandardCopyOption.REPLACE_EXISTING);
            }
            any = true;
        }
        return any;
    }

    /** aapt v1 knows no {@code <macro>}: puts each macro's value where {@code @macro/name} stands, then drops them. */
    static void inlineMacros(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        // The leading \s* also removes the indentation before each definition.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> xml;
        try (Stream<Path> s = Files.walk(res)) {
            xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path p : xml) {
            String x = Files.readString(p);
            if (!x.contains("<macro")) continue;
            Matcher m = def.matcher(x);
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            // The file is written back with its definitions removed.
            Files.writeString(p, def.matcher(x).replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path p : xml) {
            String x = Files.readString(p);
            if (!x.contains("@macro/")) continue;
            Matcher m = use.matcher(x);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            Files.writeString(p, m.appendTail(sb).toString());
        }
    }

    /** A tiny package "android" that declares android:lStar (API 31) at its real id, passed to aapt as a second -I. */
    static Path frameworkExtension() throws Exception {
        Path dir = aaptDir.resolve("fw-ext");
        Files.createDirectories(dir.resolve("res/values"));
        // The package is named android, so its attr lives in the android: namespace that the
        // library XML uses.
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x0101064a\"/>\n</resources>\n");
        Path apk = dir.resolve("fw-ext.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so one read drains all output before waitFor and the
        // process can't stall on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = read(p.getInputStream());
        for (String line : out.split("\n")) {
            // Blank lines and two known aapt warning texts are not echoed.
            if (!line.isBlank() && !line.contains("is beyond type entryCount") && !line.contains("entry count inconsistent")) System.out.println(line);
        }
        if (p.waitFor() != 0) throw new IllegalStateException(cmd.get(0) + " failed");
    }

    static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    static boolean onPath(String tool) {
        return Stream.of(System.getenv("PATH").split(File.pathSeparator)).anyMatch(d -> Files.isExecutable(Paths.get(d, tool)));
    }

    static long newest(Path... roots) throws IOException {
        // Returns 0 when none of the roots exist.
        long t = 0;
        for (Path r : roots) {
            if (!Files.exists(r)) continue;
            try (Stream<Path> s = Files.walk(r)) {
                // Folders count too, so removing an AAR, which changes its folder's time, also
                // triggers a rerun.
                for (Path p : s.collect(Collectors.toList())) t = Math.max(t, Files.getLastModifiedTime(p).toMillis());
            }
        }
        return t;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order deletes children before their parent folders.
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}
