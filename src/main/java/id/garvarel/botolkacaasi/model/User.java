/*
 * Plain holder for the profile the app keeps: the mother's email and name, her picture, her
 * child's name and birthday, and whether the account was upgraded. DBUser fills it from a row and
 * writes every field except the id back; the id comes from the database.
 */
package id.garvarel.botolkacaasi.model;

/**
 * The mother's profile, one row of DBHelperUser: the child's birthday is dd-MM-yyyy and the picture
 * is an image URI, or empty when none was chosen.
 */
public class User {
    private long id;
    private String email;
    private String name;
    private String picture;
    private String childName;
    private String childBirthday;
    /**
     * Kept in the table as 1 or 0 by DBUser.
     */
    private boolean isUpgraded;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildBirthday() {
        return childBirthday;
    }

    public void setChildBirthday(String childBirthday) {
        this.childBirthday = childBirthday;
    }

    public boolean isUpgraded() {
        return isUpgraded;
    }

    public void setUpgraded(boolean isUpgraded) {
        this.isUpgraded = isUpgraded;
    }
}
