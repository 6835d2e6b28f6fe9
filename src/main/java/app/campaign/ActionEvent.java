/*
 * Dispatches a parsed action to the listener of its placement, and parses "reward" and "purchase"
 * JSON objects into actions. dispatch looks up the placement by the target's placementId in
 * PlacementRegistry.placements while holding that map's lock. It then calls the listener stored on
 * the placement: onActionRequest for an ActionSource and onRewardRequest for a NamedAction.
 * parseAction reads the object's known keys, skips all others, and returns null for any other type
 * name or a JSON null.
 */
package app.campaign;

import androidx.annotation.Nullable;

import com.tapjoy.TJPlacement;

import action.ActionCallback;
import placement.PlacementListener;
import placement.PlacementRegistry;

import java.util.Arrays;

/**
 * An action parsed from JSON that is reported to the listener of its placement.
 */
public abstract class ActionEvent implements ActionSupertype
{
    @Override
    public final void dispatch(ActionTarget target) {
        // The ActionSource check comes first, so an object that is both kinds is dispatched only
        // as a script action, and one that is neither is not dispatched at all.
        if (this instanceof ActionSource) {
            ActionSource actionScript = (ActionSource) this;
            final String scriptName = actionScript.getScriptName();
            final String scriptData = actionScript.getScriptData();

            LookupMap<String, TJPlacement> placementMap = PlacementRegistry.placements;
            TJPlacement placement;
            // Only the map lookup runs under the map's lock; the placement and its listener are
            // used after the lock is released.
            synchronized (placementMap) {
                placement = placementMap.get(target.placementId);
            }
            // If no placement is registered for the id, or it has no listener, the action is
            // dropped without any error.
            if (placement != null) {
                PlacementListener listener = placement.c;
                if (listener != null) {
                    listener.onActionRequest(placement, new ActionCallback(scriptName), scriptData);
                }
            }
        } else if (this instanceof NamedAction) {
            NamedAction namedAction = (NamedAction) this;
            namedAction.getId();
            String name = namedAction.getName();
            int quantity = namedAction.getQuantity();
            namedAction.getToken();
            LookupMap<String, TJPlacement> placementMap = PlacementRegistry.placements;
            TJPlacement placement;
            synchronized (placementMap) {
                placement = placementMap.get(target.placementId);
            }
            if (placement != null) {
                PlacementListener listener = placement.c;
                if (listener != null) {
                    listener.onRewardRequest(placement, new androidx.lifecycle.k0_2(), name, quantity);
                }
            }
        }
    }
    
    /**
     * list of all parsable {@link ActionSupertype} json types
     */
    public static final String[] ACTION_TYPES = {
        "reward",
        "purchase",
        "custom_action",
    };
    
    static {
        // The sort runs in place at class load, so readers see the array in lexicographic order
        // (custom_action, purchase, reward) rather than in declaration order.
        Arrays.sort(ACTION_TYPES);
    }

    /**
     * Parses a "reward" or "purchase" action from a JSON reader.
     * 
     * @return the parsed action, or null for other types or a null value
     */
    public static @Nullable ActionEvent parseAction(String name, JsonSource reader) {
        if ("reward".equals(name)) {
            String itemId = null;
            String itemName = null;
            // Only quantity has a non-null default, so a reward object without a "quantity" key
            // counts as one item, while missing id, name or token stay null.
            int quantity = 1;
            String token = null;
            
            if (!reader.nextIsNull()) {
                // The cast means parseAction only works with a JsonStreamReader; any other
                // JsonSource implementation fails here with a ClassCastException.
                JsonStreamReader jsonReader = (JsonStreamReader) reader;
                jsonReader.consume(3);
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
    
                    if ("id".equals(key)) {
                        itemId = jsonReader.nextString();
                    } else if ("name".equals(key)) {
                        itemName = jsonReader.nextString();
                    } else if ("quantity".equals(key)) {
                        quantity = jsonReader.nextInt();
                    } else if ("token".equals(key)) {
                        token = jsonReader.nextString();
                    } else {
                        // Unknown keys have their whole value skipped, so extra or nested fields
                        // do not break the parse.
                        jsonReader.skipValue();
                    }
                }
                jsonReader.consume(4);
                return new RewardAction(itemId, itemName, quantity, token);
            }
        } else if ("purchase".equals(name)) {
            // Purchase ids never end up null: a missing key keeps the empty default, and an
            // explicit JSON null for either key also becomes the empty string.
            String campaignID = "";
            String productID = "";
            
            if (!reader.nextIsNull()) {
                JsonStreamReader jsonReader = (JsonStreamReader) reader;
                jsonReader.consume(3);
                while (jsonReader.hasNext()) {
                    String key = jsonReader.nextName();
    
                    if ("campaign_id".equals(key)) {
                        campaignID = reader.nextIsNull() ? "" : jsonReader.nextString();
                    } else if ("product_id".equals(key)) {
                        productID = reader.nextIsNull() ? "" : jsonReader.nextString();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.consume(4);
                return new PurchaseAction(campaignID, productID);
            }
        }
        return null;
    }
}
