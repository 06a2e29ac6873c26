/*
 * Renders objects as text of the form ClassName{name=value, ...}. helperFor derives a short class
 * name, the Helper collects named values in call order in a singly linked list, and toString walks
 * that list.
 */
package app.common.base;

public final class ToStrings {
    public static Helper helperFor(Class<?> cls) {
        return new Helper(simpleClassName(cls));
    }

    // Drops anonymous class indices, then everything up to the last '$' (36) or '.' (46).
    private static String simpleClassName(Class<?> cls) {
        // Example: a.b.Outer$1$Inner becomes a.b.Outer$$Inner, so the text after the last '$' is
        // Inner.
        String name = cls.getName().replaceAll("\\$[0-9]+", "\\$");
        int lastIndexOf = name.lastIndexOf('$');
        if (lastIndexOf == -1) {
            lastIndexOf = name.lastIndexOf('.');
        }
        return name.substring(lastIndexOf + 1);
    }

    public static final class Helper {
        private Node head;
        private Node tail;
        private boolean omitNullValues;
        private final String className;

        private Helper(String s) {
            // head is an empty sentinel and tail always points at the last node, so appends take
            // constant time and toString starts at head.next.
            this.head = new Node();
            this.tail = this.head;
            this.omitNullValues = false;
            Checks.checkNotNull(s);
            this.className = s;
        }

        public Helper add(String s, Object obj) {
            addEntry(s, obj);
            return this;
        }

        public Helper add(String s, long value) {
            addEntry(s, String.valueOf(value));
            return this;
        }

        private Helper addEntry(String s, Object obj) {
            Node node = appendNode();
            node.value = obj;
            Checks.checkNotNull(s);
            node.name = s;
            return this;
        }

        private Node appendNode() {
            Node node = new Node();
            this.tail.next = node;
            this.tail = node;
            return node;
        }

        @Override
        public String toString() {
            boolean omitNulls = this.omitNullValues;
            StringBuilder sb = new StringBuilder(32);
            sb.append(this.className);
            sb.append('{');
            String separator = "";
            // separator is empty until the first printed entry, so no leading comma appears; a
            // node with a null name prints only its value. Example: add("a", 1) then add("b",
            // null) gives Name{a=1, b=null}.
            for (Node node = this.head.next; node != null; node = node.next) {
                if (!omitNulls || node.value != null) {
                    sb.append(separator);
                    String name = node.name;
                    if (name != null) {
                        sb.append(name);
                        sb.append('=');
                    }
                    sb.append(node.value);
                    separator = ", ";
                }
            }
            sb.append('}');
            return sb.toString();
        }

        private static final class Node {
            String name;
            Node next;
            Object value;
        }
    }
}
