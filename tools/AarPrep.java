// Android resource step for a Maven build without the Android Gradle Plugin.
// Run by exec-maven-plugin with the JDK's single-file launcher:  java tools/AarPrep.java key=value ...
//   aars=DIR      *.aar files (copied there by maven-dependency-plugin:copy-dependencies)
//   out=DIR       where each AAR is unpacked (out/<artifact>-<version>/)
//   classes=DIR   classes.jar and libs/*.jar of every AAR are unpacked here (target/classes: on every class path)
//   gen=DIR       R.java output: the app's R from aapt, plus one thin R per AAR package (subclasses of the app's R classes)
//   rClasses=DIR  optional: compile the R classes here (then no source root is needed for them)
//   apk=FILE      resource APK (resources.arsc + compiled XML) that Robolectric loads
//   manifest=FILE res=DIR [assets=DIR] framework=FILE [aapt=aapt] [maxApi=29] [self=this file, for the up-to-date check]
//   [extraR=pkg,pkg]  packages of the app's own library modules: each gets a thin R too (one resource set)
// Debian's aapt is aapt v1 (Android 10); AARs are built for aapt2. Library res/ is rewritten so that aapt v1 accepts it:
//   <id name=x/> -> <item type="id" name=x/>;  <macro> inlined;  <dimen>30%</dimen> -> fraction item;  <dimen>4</dimen> -> float item;
//   format="" dropped from <attr name="android:x"> inside declare-styleable;  "@id/x" -> "@+id/x" in XML files;
//   res dirs qualified -vNN with NN > maxApi dropped;  android attributes unknown to framework-res: styleable entries
//   become a local attr android_x (so R.styleable.Foo_android_x still exists), style items/XML attributes are dropped.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
  static final Map<String, String> opt = new HashMap<>();
  static long t0 = System.nanoTime();

  public static void main(String[] args) throws Exception {
    // Every argument needs an '='. The value is everything after the first '=', so a value may
    // contain '='.
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path aarDir = Paths.get(opt.get("aars")), out = Paths.get(opt.get("out")), classes = Paths.get(opt.get("classes"));
    Path gen = Paths.get(opt.get("gen")), apk = Paths.get(opt.get("apk")), manifest = Paths.get(opt.get("manifest"));
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = opt.getOrDefault("aapt", "aapt");
    int maxApi = Integer.parseInt(opt.getOrDefault("maxApi", "29"));
    String appPackage = match("package=\"([^\"]+)\"", Files.readString(manifest));

    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }

    // up-to-date check: same inputs as last time and outputs still there -> nothing to do
    String stamp = fingerprint(aars, manifest, opt.get("res"), opt.get("assets"));
    Path stampFile = out.resolve(".stamp");
    // With rClasses set, the compiled R.class is the output checked; otherwise the generated
    // R.java is.
    Path appR = Paths.get(opt.getOrDefault("rClasses", gen.toString()), appPackage.replace('.', '/'), opt.containsKey("rClasses") ? "R.class" : "R.java");
    if (Files.exists(apk) && Files.exists(appR) && Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
        && Files.exists(classes.resolve(".aar-classes"))) {
      System.out.println("AarPrep: up to date");
      return;
    }

    if (!Files.isRegularFile(Paths.get(framework)))
      fail(framework + " is missing: apt-get install -y aapt android-framework-res");
    Set<String> fwAttrs = frameworkAttrs(aapt, framework);
    deleteTree(out); Files.createDirectories(out); Files.createDirectories(classes); deleteTree(gen); Files.createDirectories(gen);
    Path listing = classes.resolve(".aar-classes");   // files this step put into classes/ last time: remove them first
    // classes/ is shared with other class files and is not wiped. Only files listed by the last
    // run are removed, so classes from an AAR that is gone do not linger.
    if (Files.exists(listing)) for (String f : Files.readAllLines(listing)) Files.deleteIfExists(classes.resolve(f));
    List<String> extracted = new ArrayList<>();

    List<Path> resDirs = new ArrayList<>(), assetDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    for (Path aar : aars) {
      Path dir = out.resolve(aar.getFileName().toString().replaceAll("\\.aar$", ""));
      unzip(aar, dir, n -> true);
      String pkg = match("package=\"([^\"]+)\"", Files.readString(dir.resolve("AndroidManifest.xml")));
      // The app's own package already has its R from aapt, so it gets no thin R.
      if (pkg != null && !pkg.equals(appPackage)) packages.add(pkg);
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs")))
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars)
        unzip(j, classes, n -> {
          boolean keep = !n.equals("META-INF/MANIFEST.MF") && !n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)") && !n.startsWith("META-INF/versions/");
          // Directory entries never reach this predicate, so the listing holds file names only.
          if (keep) extracted.add(n);
          return keep;
        });
      Path res = dir.resolve("res");
      if (Files.isDirectory(res) && hasFiles(res)) resDirs.add(res);
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
    }
    Files.write(listing, extracted);
    lap("unpacked " + aars.size() + " AARs");

    // ---- make library res/ digestible for aapt v1 ----
    Map<String, String> macros = new HashMap<>();
    Pattern macroP = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
    for (Path res : resDirs) for (Path f : xmlFiles(res)) {
      if (!isValues(f)) continue;
      Matcher m = macroP.matcher(Files.readString(f));
      while (m.find()) macros.put(m.group(1), m.group(2).trim());
    }
    Set<String> renamed = new TreeSet<>(), dropped = new TreeSet<>();
    Pattern styleableAndroidAttr = Pattern.compile("<attr\\s+name=\"android:([A-Za-z0-9_]+)\"");
    Pattern styleItem = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
    Pattern xmlAndroidAttr = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
    for (Path res : resDirs) {
      try (Stream<Path> s = Files.list(res)) {
        for (Path d : s.collect(Collectors.toList())) {
          // The -vNN qualifier may sit anywhere in the name: with maxApi 29, values-v31 and
          // drawable-night-v31 are deleted. The listing is collected first, before anything is
          // deleted.
          Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(d.getFileName().toString());
          if (v.find() && Integer.parseInt(v.group(1)) > maxApi) deleteTree(d);
        }
      }
      for (Path f : xmlFiles(res)) {
        String t = Files.readString(f), o = t;
        t = inlineMacros(t, macros);
        if (isValues(f)) {
          t = macroP.matcher(t).replaceAll("");
          t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
               .replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
          // Example: <dimen name="a">30%</dimen> becomes a fraction item; a bare number like 4
          // becomes a float item below.
          t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>",
              "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+)\\s*</dimen>",
              "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
          // Both attribute orders are handled: format before or after name.
          t = t.replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
               .replaceAll("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
          // An android attr unknown to framework-res becomes the local attr android_x, declared in
          // the compat file, so R.styleable.Foo_android_x still exists.
          t = replace(t, styleableAndroidAttr, m -> {
            if (fwAttrs.contains(m.group(1))) return m.group();
            renamed.add(m.group(1));
            return "<attr name=\"android_" + m.group(1) + "\"";
          });
          // Only items with plain text content match; the whole item is removed.
          t = replace(t, styleItem, m -> {
            if (fwAttrs.contains(m.group(1))) return m.group();
            dropped.add(m.group(1));
            return "";
          });
        } else {
          // "@+id" lets aapt create the id when no values file declares it.
          t = t.replace("\"@id/", "\"@+id/");
          // The leading whitespace is removed with the attribute.
          t = replace(t, xmlAndroidAttr, m -> {
            if (fwAttrs.contains(m.group(1))) return m.group();
            dropped.add(m.group(1));
            return "";
          });
        }
        // Unchanged files are not rewritten.
        if (!t.equals(o)) Files.writeString(f, t);
      }
    }
    Path compat = out.resolve("_compat/res");
    // The compat res dir is always created and passed to aapt, even when nothing was renamed.
    Files.createDirectories(compat.resolve("values"));
    StringBuilder cs = new StringBuilder("<resources>\n");
    // The wide format union lets the renamed attr accept any value the framework attr might have
    // taken.
    for (String a : renamed) cs.append("  <attr name=\"android_").append(a).append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
    Files.writeString(compat.resolve("values/compat_attrs.xml"), cs.append("</resources>\n").toString());
    lap("rewrote res: " + macros.size() + " macros inlined, android attrs renamed " + renamed + ", dropped " + dropped);

    // ---- aapt ----
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    // The app's res comes first, then library res, then compat. aapt v1 takes the first match from
    // left to right, and --auto-add-overlay lets later dirs add new names.
    if (opt.containsKey("res") && Files.isDirectory(Paths.get(opt.get("res")))) { cmd.add("-S"); cmd.add(opt.get("res")); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-S"); cmd.add(compat.toString());
    if (opt.containsKey("assets") && Files.isDirectory(Paths.get(opt.get("assets")))) { cmd.add("-A"); cmd.add(opt.get("assets")); }
    for (Path a : assetDirs) { cmd.add("-A"); cmd.add(a.toString()); }
    // aapt -F needs the parent directory of the APK to exist.
    Files.createDirectories(apk.toAbsolutePath().getParent());
    int rc = new ProcessBuilder(cmd).inheritIO().start().waitFor();
    if (rc != 0) { System.err.println("aapt failed (" + rc + "): " + String.join(" ", cmd)); System.exit(1); }
    lap("aapt");

    // ---- library R classes: thin subclasses of the app's R (JVM field lookup walks up to the superclass) ----
    Path appRJava = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String appRSrc = Files.readString(appRJava);
    List<String> inner = new ArrayList<>();
    Matcher im = Pattern.compile("public static final class (\\w+) \\{").matcher(appRSrc);
    while (im.find()) inner.add(im.group(1));
    // Drop final from the app's R inner classes so the library R classes generated below can
    // extend them. The names were collected above, because that pattern only matches "final"
    // classes.
    Files.writeString(appRJava, appRSrc.replace("public static final class ", "public static class "));
    for (String x : opt.getOrDefault("extraR", "").split(",")) if (!x.isBlank() && !x.equals(appPackage)) packages.add(x.trim());
    for (String pkg : packages) {
      StringBuilder sb = new StringBuilder("/* generated by AarPrep: same ids as ").append(appPackage).append(".R */\npackage ")
          .append(pkg).append(";\n\npublic final class R {\n");
      // Example: inner class string gives "public static final class string extends <app>.R.string
      // {}", so library code reading R.string.x resolves the app's field through the superclass.
      for (String c : inner) sb.append("  public static final class ").append(c).append(" extends ").append(appPackage).append(".R.").append(c).append(" {}\n");
      Path lr = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(lr.getParent());
      Files.writeString(lr, sb.append("}\n").toString());
    }
    if (opt.containsKey("rClasses")) {
      List<String> jc = new ArrayList<>(List.of("-nowarn", "-g:none", "-proc:none", "-implicit:none", "-encoding", "UTF-8", "--release", "17", "-d", opt.get("rClasses")));
      try (Stream<Path> st = Files.walk(gen)) { st.filter(x -> x.getFileName().toString().equals("R.java")).map(Path::toString).forEach(jc::add); }
      // Null streams mean System.in, System.out and System.err; 0 means success. --release 17
      // needs a JDK of at least 17.
      int jrc = javax.tools.ToolProvider.getSystemJavaCompiler().run(null, null, null, jc.toArray(new String[0]));
      if (jrc != 0) { System.err.println("javac of R classes failed"); System.exit(1); }
      lap("compiled R classes");
    }
    // The stamp is written last, so a run that stops part way is redone next time.
    Files.writeString(stampFile, stamp);
    System.out.println("AarPrep: " + aars.size() + " AARs, " + resDirs.size() + " res dirs, R for " + appPackage + " + " + packages.size() + " library packages");
  }

  interface Repl { String apply(Matcher m); }

  static String replace(String t, Pattern p, Repl r) {
    Matcher m = p.matcher(t);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  static String inlineMacros(String t, Map<String, String> macros) {
    Pattern p = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    // Up to 10 passes, for macros that refer to other macros. An unknown macro is left as written,
    // which keeps the loop going until the limit.
    for (int i = 0; i < 10 && t.contains("@macro/"); i++) t = replace(t, p, m -> macros.getOrDefault(m.group(1), m.group()));
    return t;
  }

  static void fail(String why) { System.err.println("AarPrep: " + why); System.exit(1); }

  static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
    Process p = null;
    // stderr is discarded and stdout is read to the end before waitFor, so the process cannot
    // block on a full pipe.
    try { p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectError(ProcessBuilder.Redirect.DISCARD).start(); }
    catch (IOException e) { fail("cannot run " + aapt + " (" + e.getMessage() + "): apt-get install -y aapt android-framework-res"); }
    Set<String> s = new HashSet<>();
    Pattern r = Pattern.compile("spec resource 0x0101[0-9a-f]{4} android:attr/([A-Za-z0-9_]+)");
    try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = br.readLine()) != null; ) { Matcher m = r.matcher(l); if (m.find()) s.add(m.group(1)); }
    }
    // An empty set is an error too: otherwise every android: attr would be renamed or dropped.
    if (p.waitFor() != 0 || s.isEmpty()) throw new IllegalStateException("cannot list the attrs of " + framework + " with " + aapt);
    return s;
  }

  static String fingerprint(List<Path> aars, Path manifest, String res, String assets) throws IOException {
    // Every option is part of the stamp, sorted by key so argument order does not matter. Any
    // changed option re-runs the step.
    StringBuilder sb = new StringBuilder(String.valueOf(new TreeMap<>(opt)));
    List<Path> files = new ArrayList<>(aars);
    files.add(manifest);
    if (opt.containsKey("self")) files.add(Paths.get(opt.get("self")));   // this source file: edits re-run the step
    for (String d : new String[] {res, assets})
      if (d != null && Files.isDirectory(Paths.get(d))) try (Stream<Path> s = Files.walk(Paths.get(d))) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
    // Files are compared by path, size and modification time, not by content.
    for (Path f : files) sb.append('\n').append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis());
    return sb.toString();
  }

  static String match(String re, String s) { Matcher m = Pattern.compile(re).matcher(s); return m.find() ? m.group(1) : null; }

  /**
   * Any directory starting with "values" counts, such as values-v21 or values-de.
   */
  static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

  static void lap(String what) { System.out.printf("AarPrep: %-60s %5.1f s%n", what, (System.nanoTime() - t0) / 1e9); }

  static boolean hasFiles(Path d) throws IOException { try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); } }

  static List<Path> xmlFiles(Path d) throws IOException {
    try (Stream<Path> s = Files.walk(d)) { return s.filter(p -> p.toString().endsWith(".xml")).sorted().collect(Collectors.toList()); }
  }

  static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        if (e.isDirectory() || !keep.test(e.getName())) continue;
        // Entries that resolve outside dest, such as "../x", are skipped.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest.normalize())) continue;
        Files.createDirectories(t.getParent());
        Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    // Reverse order deletes children before their parent directories.
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
