/*
 * Section with at most one optional content item: getCount returns 1 when content is set and 0
 * when it is null. enabled starts as true.
 */
package ads.view;

import androidx.annotation.Nullable;

public final class ChildItem extends Section {
    public boolean enabled = true;
    @Nullable
    public ContentItem content;
    @Override
    public final int getCount() {
        return content == null ? 0 : 1;
    }
}
