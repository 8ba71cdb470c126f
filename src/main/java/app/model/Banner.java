/*
 * Mutable section model whose setters replace its lists with the passed ones rather than copying
 * them.
 */
package app.model;

import app.servicemodel.ProductDetails;

import java.util.ArrayList;

/** One shop section: its title style (products.get(0)) and its racks (subCategories). */
public class Banner {
    public String title;
    public ArrayList<Category> subCategories = new ArrayList<>();
    /**
     * The lists start empty, not null, so they can be read before any setter runs. A setter can
     * still store null.
     */
    public ArrayList<ProductDetails> products = new ArrayList<>();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategories(ArrayList<Category> categories) {
        this.subCategories = categories;
    }

    public void setProviders(ArrayList<ProductDetails> providers) {
        this.products = providers;
    }

    /**
     * Returns subCategories, the same list instance that setCategories stored.
     */
    public ArrayList<Category> getItems() {
        return subCategories;
    }
}
