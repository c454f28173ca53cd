/*
 * Wraps one tab title string, which AdsPagerAdapter returns as a page title.
 */
package unnamed;

public class CategoryTitle {

    private final String title;

    public CategoryTitle(String title) {
        this.title = title;
    }

    public String getTitle() { return title; }
}
