/*
 * Plain holder for one row of the saved table, which SavedDatabase.getAllItems fills through its
 * setters.
 */
package app.ads;

public class SavedItem {
    /**
     * Integer id read from column 0 of the row.
     */
    int rowId;
    String name;
    String path;
    /**
     * date and thumbnail have setters but no getters, so code outside this class can read them
     * only through package access.
     */
    String date;
    String category;
    String thumbnail;
    String description;

    public String getPath() {
        return path;
    }

    public int getRowId() {
        return rowId;
    }

    public String getName() {
        return name;
    }

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
