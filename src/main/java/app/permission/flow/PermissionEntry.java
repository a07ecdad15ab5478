package app.permission.flow;

/**
 * One permission of the bundled permission configuration: its Android name, the text that tells
 * the user why it is asked, and its group (which picks the grid icon).
 */
public class PermissionEntry {
    private final String name;
    private final String label;
    private final String type;

    public PermissionEntry(String name, String label, String type) {
        this.name = name;
        this.label = label;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getType() {
        return type;
    }
}
