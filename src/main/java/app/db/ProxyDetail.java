/*
 * Plain mutable holder for one proxy row: id and type start at 0 and name and link at null until a
 * setter fills them, so getName and getLink can return null, as their Nullable marks state.
 */
package app.db;

/**
 * Holds one ScanProxy row; each field maps to the column of the same name.
 */
public class ProxyDetail {
    private int id = 0;
    private String name = null;
    private int type = 0;
    private String link = null;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @androidx.annotation.Nullable
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @androidx.annotation.Nullable
    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
