/*
 * Shows the category stored as "Valentine Messages", finding its id through the database by that
 * title instead of reading extras.
 */
package com.evmerio.wifemessages;

/** The Valentine category, which the home grid does not list, shown as MessagesActivity shows one. */
public class ValentineActivity extends MessagesActivity {
    private static final String VALENTINE = "Valentine Messages";

    @Override
    protected String categoryId() {
        return db.getCategoryId(VALENTINE);
    }

    @Override
    protected String categoryTitle() {
        return VALENTINE;
    }
}
