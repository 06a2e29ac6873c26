import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Build helper, run by Maven through antrun's {@code <java sourcefile=...>} (no compile step):
 *
 * <pre>java ResourceIds.java ID_CLASS_DIR PACKAGE OUT_FILE [EXTRA_IDS_FILE]</pre>
 *
 * Reads the hand-written id classes in app.resource (constants and the blank finals set in their
 * static blocks alike) and writes aapt2's {@code --stable-ids} file from them, so that the linked
 * resources get the very numbers the code holds. Ids of resources that do not exist are ignored
 * by aapt2. EXTRA_IDS_FILE adds {@code type/name = 0x...} lines ('#' starts a comment).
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
    if (args.length > 3) {
      for (String line : Files.readAllLines(Paths.get(args[3]), StandardCharsets.UTF_8)) {
        if (!line.trim().isEmpty() && !line.startsWith("#")) {
          out.append(args[1]).append(':').append(line.trim()).append('\n');
        }
      }
    }
    Path target = Paths.get(args[2]);
    Files.createDirectories(target.toAbsolutePath().getParent());
    Files.write(target, out.toString().getBytes(StandardCharsets.UTF_8));
  }
}
