/*
 * Static helpers grouped with a FailureCallback: a transactional SQLite insert that logs failures,
 * an asset-pack sync error logger, a NavController lookup through a view's ancestors, and a
 * breadth-first search of a Kotlin type's supertypes for a non-Any class type or error type.
 */
package analytics;

import android.content.ContentValues;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import aj.Intrinsics;
import el.TypeCheckContext;
import gb.FailureCallback;
import hl.KotlinType;
import hl.SupertypeRef;
import hl.TypeSystemContext;
import ll.TypeSet;

import java.util.ArrayDeque;
import java.util.Iterator;

public class SafeInsertHelper implements FailureCallback {
    public static final SafeInsertHelper INSTANCE = new SafeInsertHelper();
    public static SafeInsertHelper sharedInstance;

    public static void insertOrLog(String table, ContentValues values, SQLiteDatabase database) {
        try {
            try {
                database.beginTransaction();
                database.insertOrThrow(table, null, values);
                // Success is marked only after insertOrThrow returns, so a failed insert is rolled
                // back when endTransaction runs; the SQLException is logged with table, db version
                // and values, not rethrown.
                database.setTransactionSuccessful();
            } catch (SQLException e) {
                t2.SdkCore.getController().getLogger().log("Exception on insert to " + table + ", db version:" + database.getVersion() + ". Values: " + values.toString() + " caused: " + e.toString(), 0, 1, true);
            } finally {
                database.endTransaction();
            }
        } catch (Throwable th) {
            // Catches what escapes the inner block, such as a failure in beginTransaction,
            // endTransaction or the first log call.
            androidx.activity.p_2.f("Error on insert to " + table + ", db version:" + database.getVersion() + ". Values: " + values.toString() + " caused: " + th.toString(), 0, 0, true);
        }
    }

    @Override // gb.FailureCallback
    public void onFailure(Exception e) {
        // Logged at level 5; the failure is otherwise not acted on.
        xa.AssetPackLog.logger.log(5, String.format("Could not sync active asset packs. %s", e), new Object[0]);
    }

    public static final l1.NavController findNavController(View view) {
        // Walk up from the view and take the first NavController attached along the way.
        l1.NavController findNavController = (l1.NavController) nl.SequenceOperations.firstOrNull(
                nl.SequenceOperations.mapNotNull(
                        nl.SequenceGenerators.generateSequence(view, l1.ViewParentFunction.INSTANCE),
                        l1.ViewNavControllerFunction.INSTANCE));
        if (findNavController != null) {
            return findNavController;
        }
        // Neither the view nor any ancestor yielded a controller, so this fails instead of
        // returning null.
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    /**
     * Returns true if the type, or any supertype reached through supertypesPolicy, is a class type
     * other than Any or an error type.
     */
    public static boolean hasSupertypeMatch(TypeCheckContext typeCheckContext, KotlinType type, TypeCheckContext.SupertypesPolicy supertypesPolicy) {
        Intrinsics.checkNotNullParameter(typeCheckContext, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(supertypesPolicy, "supertypesPolicy");
        TypeSystemContext typeSystemContext = typeCheckContext.typeSystemContext();
        if ((typeSystemContext.isClassType(type) && !typeSystemContext.isAnyType(type)) || typeSystemContext.isError(type)) {
            return true;
        }
        // begin prepares the supertype stack and visited set, which are then asserted non-null;
        // end runs before each normal return.
        typeCheckContext.begin();
        ArrayDeque<KotlinType> arrayDeque = typeCheckContext.supertypeStack;
        Intrinsics.checkNotNull(arrayDeque);
        TypeSet typeSet = typeCheckContext.visited;
        Intrinsics.checkNotNull(typeSet);
        // Only the start type is pushed; supertypes are appended at the tail with add while pop
        // takes the head, so the search is breadth-first.
        arrayDeque.push(type);
        while (!arrayDeque.isEmpty()) {
            // Once more than 1000 distinct types are visited the search aborts, listing them in
            // the message.
            if (typeSet.size > 1000) {
                throw new IllegalStateException(("Too many supertypes for type: " + type + ". Supertypes = " + pi.CollectionUtils.joinToString(typeSet, null, null, null, null, 63)).toString());
            }
            KotlinType pop = arrayDeque.pop();
            Intrinsics.checkNotNullExpressionValue(pop, "current");
            if (typeSet.add(pop)) {
                // Any is never expanded, and a DoNothing policy becomes null so no supertypes are
                // listed; with DoNothing passed in, only the start type is ever tested.
                TypeCheckContext.SupertypesPolicy supertypesPolicy2 = typeSystemContext.isAnyType(pop) ? TypeCheckContext.SupertypesPolicy.DoNothing.INSTANCE : supertypesPolicy;
                if (!(!Intrinsics.areEqual(supertypesPolicy2, TypeCheckContext.SupertypesPolicy.DoNothing.INSTANCE))) {
                    supertypesPolicy2 = null;
                }
                if (supertypesPolicy2 != null) {
                    TypeSystemContext typeSystemContext2 = typeCheckContext.typeSystemContext();
                    Iterator<SupertypeRef> it = typeSystemContext2.supertypes(typeSystemContext2.typeConstructor(pop)).iterator();
                    while (it.hasNext()) {
                        // The match test runs on the transformed supertype, so a hit returns
                        // before later siblings are queued.
                        KotlinType transform = supertypesPolicy2.transform(typeCheckContext, it.next());
                        if ((typeSystemContext.isClassType(transform) && !typeSystemContext.isAnyType(transform)) || typeSystemContext.isError(transform)) {
                            typeCheckContext.end();
                            return true;
                        }
                        arrayDeque.add(transform);
                    }
                }
            }
        }
        typeCheckContext.end();
        return false;
    }
}
