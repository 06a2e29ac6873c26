import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by Maven through antrun's {@code <java sourcefile=...>} (no compile step):
 *
 * <pre>java AarUnpack.java CLASSES_DIR [--res RES_DIR] AAR_LIST...</pre>
 *
 * AAR_LIST: one or more path-separator-joined file lists (as dependency:build-classpath prints
 * them); entries that are not .aar files are ignored. For each AAR, the entries of its nested
 * classes.jar are written under CLASSES_DIR (META-INF skipped). With --res, an AAR's res/ tree
 * is written to RES_DIR/NAME/res, and RES_DIR/aar-packages.properties gets
 * {@code aar.r.packages=:pkg1:pkg2} (the manifest packages of the AARs that have resources, to
 * append to aapt2's --extra-packages; empty when there are none).
 *
 * <p>Maven cannot do this itself: dependency:unpack fails on type aar ("No such archiver:
 * 'aar'") and Ant cannot read a zip inside a zip.
 */
public class AarUnpack {
  private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] args) throws IOException {
    Path classesDir = Paths.get(args[0]).toAbsolutePath().normalize();
    Path resDir = null;
    int i = 1;
    if (args.length > 2 && args[1].equals("--res")) {
      resDir = Paths.get(args[2]).toAbsolutePath().normalize();
      i = 3;
    }
    List<String> packages = new ArrayList<>();
    int aars = 0;
    int files = 0;
    for (; i < args.length; i++) {
      for (String f : args[i].split(File.pathSeparator)) {
        if (!f.endsWith(".aar")) {
          continue;
        }
        aars++;
        try (ZipFile aar = new ZipFile(f)) {
          ZipEntry jarEntry = aar.getEntry("classes.jar");
          if (jarEntry != null) {
            try (ZipInputStream jar = new ZipInputStream(aar.getInputStream(jarEntry))) {
              for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
                if (!e.isDirectory() && !e.getName().startsWith("META-INF/")) {
                  write(jar, classesDir, e.getName());
                  files++;
                }
              }
            }
          }
          if (resDir == null) {
            continue;
          }
          // index prefix: two AARs may share a file name (android.arch.core:runtime and
          // android.arch.lifecycle:runtime are both runtime-1.1.1.aar)
          String name = aars + "-" + new File(f).getName().replaceAll("\\.aar$", "");
          boolean hasRes = false;
          for (ZipEntry e : java.util.Collections.list(aar.entries())) {
            if (!e.isDirectory() && e.getName().startsWith("res/")) {
              try (InputStream in = aar.getInputStream(e)) {
                write(in, resDir, name + "/" + e.getName());
              }
              hasRes = true;
            }
          }
          ZipEntry manifest = aar.getEntry("AndroidManifest.xml");
          if (hasRes && manifest != null) {
            try (InputStream in = aar.getInputStream(manifest)) {
              Matcher m = PACKAGE.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
              if (m.find() && !packages.contains(m.group(1))) {
                packages.add(m.group(1));
              }
            }
          }
        }
      }
    }
    if (resDir != null) {
      Files.createDirectories(resDir);
      StringBuilder sb = new StringBuilder("aar.r.packages=");
      for (String p : packages) {
        sb.append(':').append(p);
      }
      Files.write(resDir.resolve("aar-packages.properties"),
          (sb + "\n").getBytes(StandardCharsets.UTF_8));
    }
    System.out.println("AarUnpack: " + aars + " aar(s), " + files + " class file(s) -> "
        + classesDir + (resDir == null ? "" : "; R packages " + packages));
  }

  private static void write(InputStream in, Path root, String entry) throws IOException {
    Path p = root.resolve(entry).normalize();
    if (!p.startsWith(root)) {
      throw new IOException("entry outside output dir: " + entry);
    }
    Files.createDirectories(p.getParent());
    Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
  }
}
