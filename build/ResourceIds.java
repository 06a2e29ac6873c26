import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Build helper, run by Maven through antrun's {@code <java sourcefile=...>} (no compile step):
 *
 * <pre>java ResourceIds.java ID_CLASS_DIR PACKAGE OUT_FILE EXTRA_IDS_FILE RES_DIR IDS_XML</pre>
 *
 * Reads the hand-written id classes in app.resource (constants and the blank finals set in their
 * static blocks alike) and writes aapt2's {@code --stable-ids} file from them, so that the linked
 * resources get the very numbers the code holds. Ids of resources that do not exist are ignored
 * by aapt2. EXTRA_IDS_FILE adds {@code type/name = 0x...} lines ('#' starts a comment).
 * IDS_XML gets a values file declaring every id that the files under RES_DIR refer to as
 * {@code @id/name}, so layouts and menus need no {@code @+id}.
 */
public class ResourceIds {
  private static final Map<String, String> TYPES = new TreeMap<>();

  static {
    TYPES.put("AnimResources", "anim");
    TYPES.put("TextResources", "array");
    TYPES.put("ColorResources", "color");
    TYPES.put("Dimens", "dimen");
    TYPES.put("DrawableIds", "drawable");
    TYPES.put("ViewIds", "id");
    TYPES.put("Integers", "integer");
    TYPES.put("LayoutIds", "layout");
    TYPES.put("MenuIds", "menu");
    TYPES.put("StringIds", "string");
    TYPES.put("StyleIds", "style");
    TYPES.put("XmlIds", "xml");
  }

  private static final Pattern ID_REF = Pattern.compile("\"@id/(\\w+)\"");

  private static final Pattern ASSIGN =
      Pattern.compile("\\b(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

  public static void main(String[] args) throws IOException {
    Path dir = Paths.get(args[0]);
    StringBuilder out = new StringBuilder();
    for (Map.Entry<String, String> type : TYPES.entrySet()) {
      String src = new String(Files.readAllBytes(dir.resolve(type.getKey() + ".java")),
          StandardCharsets.UTF_8);
      src = src.replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
      Matcher m = ASSIGN.matcher(src);
      while (m.find()) {
        long id = m.group(2).startsWith("0x") ? Long.parseLong(m.group(2).substring(2), 16)
            : Long.parseLong(m.group(2));
        out.append(args[1]).append(':').append(type.getValue()).append('/').append(m.group(1))
            .append(" = 0x").append(Long.toHexString(id)).append('\n');
      }
    }
    for (String line : Files.readAllLines(Paths.get(args[3]), StandardCharsets.UTF_8)) {
      if (!line.trim().isEmpty() && !line.startsWith("#")) {
        out.append(args[1]).append(':').append(line.trim()).append('\n');
      }
    }
    write(Paths.get(args[2]), out.toString());

    Set<String> ids = new TreeSet<>();
    List<Path> files;
    try (Stream<Path> walk = Files.walk(Paths.get(args[4]))) {
      files = walk.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    for (Path file : files) {
      Matcher m = ID_REF.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
      while (m.find()) {
        ids.add(m.group(1));
      }
    }
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) {
      xml.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    }
    write(Paths.get(args[5]), xml.append("</resources>\n").toString());
  }

  private static void write(Path target, String text) throws IOException {
    Files.createDirectories(target.toAbsolutePath().getParent());
    Files.write(target, text.getBytes(StandardCharsets.UTF_8));
  }
}
