/*
 * Groups static helpers with a type-system context implementation. The helpers store and check
 * per-placement ad capping and pacing settings under keys built by prefixKey, build a string
 * signature for a reflected method, and gather alternate-script titles from XML metadata into a
 * language map. The instance side answers type questions mostly by forwarding to Defaults with
 * this adapter as the first argument; a few methods chain other members, for example isFlexible
 * needs both asFlexibleType and toSimpleType to give non-null results. All fields are static, so
 * instances carry no state of their own.
 */
package ads.mediation;

import typesystem.TypeSystemProvider;

import android.app.Activity;
import android.content.Context;

import com.applovin.impl.adview.b0_2;
import com.norronex.reader.pdf.book.ebookreader.R;

import types.CapturedType;
import types.ErrorTypes;
import types.FlexibleKotlinType;
import types.FlexibleTypeData;
import types.FlexibleTypeInfo;
import types.FlexibleTypes;
import types.SimpleKotlinType;
import types.TypeArgumentInfo;
import types.TypeClassifier;
import types.TypeConstructorCore;
import types.UnwrappedKotlinType;

import typecontext.TypeSystemContext;
import typecontext.TypeVarianceInfo;

import typemarkers.CapturedTypeMarker;
import typemarkers.ClassLike;
import typemarkers.FlexibleTypeInput;
import typemarkers.FlexibleTypeMarker;
import typemarkers.KotlinType;
import typemarkers.SupertypeRef;
import typemarkers.TypeArgument;
import typemarkers.TypeConstructorMarker;
import typemarkers.TypeKindMarker;
import typemarkers.TypeParameter;
import typemarkers.TypeParameterRef;
import typemarkers.TypeProjection;

import protobuf.ProtoType;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

import transforms.ParameterTransform;

import capping.CappingConfig;

import intrinsics.Intrinsics;

import xml.XmlElement;

import flexibletypes.FlexibleTypeImpl;

import protoextensions.ProtoExtensions;

import collections.ArrayJoiner;
import collections.TypeFormatter;

import descriptors.TypeParameterDescriptor;

import errortypes.ErrorClassDescriptor;

import signatures.TypeDescriptors;

public final class TypeSystemAdapter implements TypeSystemContext, TypeSystemProvider {

    /**
     * Two separate instances exist; since the class has no instance fields, they behave
     * identically.
     */
    public static final TypeSystemAdapter defaultInstance = new TypeSystemAdapter();

    public static final TypeSystemAdapter sharedInstance = new TypeSystemAdapter();

    /**
     * When passed to obtainStyledAttributes, results are indexed by position in this array, so the
     * order here decides which index holds which value: the android.R entries come first, then the
     * app's attributes.
     */
    public static final int[] cardViewAttributes = new int[]{android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop};

    /**
     * Concatenates the method name, then the parameter types joined inside parentheses with no
     * separator after each is mapped by ParameterTransform.INSTANCE, and finally TypeDescriptors'
     * descriptor for the return type.
     */
    public static final String methodSignature(Method receiver) {
        StringBuilder sb = new StringBuilder();
        sb.append(receiver.getName());
        Class[] parameterTypes = receiver.getParameterTypes();
        Intrinsics.checkExpressionValueNotNull(parameterTypes, "parameterTypes");
        sb.append(ArrayJoiner.join(parameterTypes, "", "(", ")", ParameterTransform.INSTANCE, 24));
        Class returnType = receiver.getReturnType();
        Intrinsics.checkExpressionValueNotNull(returnType, "returnType");
        sb.append(TypeDescriptors.descriptorOf(returnType));
        return sb.toString();
    }

    /**
     * Writes one placement's settings under keys of the form type_category_placement. The delivery
     * flag is always written, but every later value is written only when its enabling flag is on,
     * so older stored counts or seconds stay behind while readers such as isBannerCapped check the
     * flag first. For isBannerCapped to read these keys, type must be "Banner".
     */
    public static void saveCappingSettings(Context ctx, String type, String placement, CappingConfig cappingConfig) {
        String itemType;
        boolean isDeliveryEnabled = cappingConfig.isDeliveryEnabled;
        String deliveryKey = prefixKey(type, "CappingManager.IS_DELIVERY_ENABLED", placement);
        EventParams.putBoolean(ctx, deliveryKey, isDeliveryEnabled);

        // With delivery off, the capping and pacing flags are left untouched; isBannerCapped
        // returns true before it reads them.
        if (!isDeliveryEnabled) {
            return;
        }

        boolean isCappingEnabled = cappingConfig.isCappingEnabled;
        String cappingKey = prefixKey(type, "CappingManager.IS_CAPPING_ENABLED", placement);
        EventParams.putBoolean(ctx, cappingKey, isCappingEnabled);

        if (isCappingEnabled) {
            // Save max number of shows
            String maxShowsKey = prefixKey(type, "CappingManager.MAX_NUMBER_OF_SHOWS", placement);
            int maxShows = cappingConfig.maxShows;
            // putInt takes the value before the key, unlike putBoolean and putString.
            EventParams.putInt(ctx, maxShows, maxShowsKey);

            // Save capping type
            String cappingTypeKey = prefixKey(type, "CappingManager.CAPPING_TYPE", placement);
            int typeValue = cappingConfig.cappingType;
            // What gets stored is the string that b0_2.b returns for the int, not the int itself.
            itemType = b0_2.b(typeValue);
            EventParams.putString(ctx, cappingTypeKey, itemType);
        }

        boolean isPacingEnabled = cappingConfig.isPacingEnabled;
        String pacingEnabledKey = prefixKey(type, "CappingManager.IS_PACING_ENABLED", placement);
        EventParams.putBoolean(ctx, pacingEnabledKey, isPacingEnabled);

        if (isPacingEnabled) {
            // Save seconds between shows
            String secondsKey = prefixKey(type, "CappingManager.SECONDS_BETWEEN_SHOWS", placement);
            int seconds = cappingConfig.secondsBetweenShows;
            EventParams.putInt(ctx, seconds, secondsKey);
        }
    }

    /**
     * Joins the three parts with underscores; for example ("Banner",
     * "CappingManager.IS_PACING_ENABLED", "home") gives
     * "Banner_CappingManager.IS_PACING_ENABLED_home".
     */
    public static String prefixKey(String type, String category, String key) {
        StringBuilder sb = new StringBuilder(type);
        sb.append("_");
        sb.append(category);
        sb.append("_");
        sb.append(key);
        return sb.toString();
    }

    /**
     * Returns true when a banner for the placement is currently blocked, either because delivery
     * is disabled or because the stored pacing or capping limits are reached.
     */
    public static synchronized boolean isBannerCapped(Activity activity, String placement) {

        // The method locks on the class, so the read-then-reset of the counters below cannot
        // interleave with another call of this method. One timestamp serves both checks, so pacing
        // and capping compare against the same instant.
        long currentTime = System.currentTimeMillis();
        String deliveryKey = prefixKey("Banner", "CappingManager.IS_DELIVERY_ENABLED", placement);
        // A missing delivery flag counts as enabled, so a placement that was never saved is not
        // blocked at this step.
        if (!EventParams.getBoolean(activity, deliveryKey, true)) {
            return true;
        }

        // Check pacing constraint
        boolean isPacingEnabled = EventParams.getBoolean(activity, prefixKey("Banner", "CappingManager.IS_PACING_ENABLED", placement), false);
        if (isPacingEnabled) {
            String timeKey = prefixKey("Banner", "CappingManager.TIME_OF_THE_PREVIOUS_SHOW", placement);
            // A missing previous-show time reads as 0, which makes the elapsed time huge, so
            // pacing passes.
            long lastShowTime = activity.getSharedPreferences("Mediation_Shared_Preferences", 0).getLong(timeKey, 0);
            String secondsKey = prefixKey("Banner", "CappingManager.SECONDS_BETWEEN_SHOWS", placement);
            // Seconds become milliseconds to match currentTimeMillis; with 30 seconds the interval
            // is 30000, so a banner shown 10000 ms ago is still blocked.
            int pacingInterval = EventParams.getInt(activity, secondsKey) * 1000;
            if (currentTime - lastShowTime < pacingInterval) {
                return true;
            }
        }

        // Check capping constraint
        if (EventParams
                .getBoolean(activity, prefixKey("Banner", "CappingManager.IS_CAPPING_ENABLED", placement), false)) {
            int maxShows = EventParams.getInt(activity, prefixKey("Banner", "CappingManager.MAX_NUMBER_OF_SHOWS", placement));
            String currentShowsKey = prefixKey("Banner", "CappingManager.CURRENT_NUMBER_OF_SHOWS", placement);
            int currentShows = EventParams.getInt(activity, currentShowsKey);
            String thresholdKey = prefixKey("Banner", "CappingManager.CAPPING_TIME_THRESHOLD", placement);
            // A threshold of 0, the value used when none is stored, is always in the past, so the
            // branch below resets the count and allows the banner.
            long threshold = activity.getSharedPreferences("Mediation_Shared_Preferences", 0).getLong(thresholdKey, 0);

            // Threshold reached: reset the current number of shows
            if (currentTime >= threshold) {
                // Both keys go back to 0, so later calls also take this branch and allow the
                // banner until a new threshold is stored.
                EventParams.putInt(activity, 0, currentShowsKey);
                EventParams.putLong(activity, thresholdKey, 0);
                return false;
            }

            // Before the threshold, the banner is blocked once the count reaches the limit; with a
            // maximum of 3, a count of 3 gives true and a count of 2 gives false.
            return currentShows >= maxShows;
        }

        return false;
    }

    /**
     * Maps language to text for a title's alternate scripts. Each meta child of contributor whose
     * refines is "#" plus the title's id and whose property is alternate-script adds its xml:lang
     * mapped to its text. The title's own text is then added under its xml:lang or, without one,
     * under the first dc:language text. The LinkedHashMap keeps alternate scripts in document
     * order with the title's entry last, unless that language was already present, in which case
     * the value is replaced in place.
     */
    public static LinkedHashMap readAlternateScripts(XmlElement title, XmlElement contributor) {
        LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();

        String id = (String) title.attributes.get("id");
        // Without an id nothing can refine the title, so the result is an empty map.
        if (id == null) {
            return result;
        }

        Iterable<XmlElement> meta = contributor.getChildren("meta");
        if (meta == null) {
            // A null meta list ends in an exception; the throw null below only runs if that call
            // returns, and then raises a NullPointerException.
            Intrinsics.throwNotInitialized();
            throw null;
        }

        ArrayList<XmlElement> scripts = new ArrayList<XmlElement>();

        for (XmlElement element : meta) {
            if (Intrinsics.areEqual(
                    (String) element.attributes.get("refines"), "#" + id) && Intrinsics.areEqual(
                    (String) element.attributes.get("property"), "alternate-script")) {

                scripts.add(element);
            }
        }

        if (scripts.isEmpty()) {
            return result;
        }

        for (XmlElement item : scripts) {
            String key = item.text;
            String value = (String) item.attributes.get("xml:lang");
            // Entries missing their text or xml:lang are skipped; a later entry with the same
            // language replaces the earlier value.
            if (key != null && value != null) {
                result.put(value, key);
            }
        }

        // The title's own entry is added only when at least one alternate script was found;
        // otherwise the map stays empty and no language is needed.
        if (!result.isEmpty()) {
            ArrayList languages = contributor.getChildren("dc:language");
            if (languages != null) {
                XmlElement language = (XmlElement) TypeFormatter.firstOrNull(languages);
                if (language != null) {
                    String languageText = language.text;
                    if (languageText != null) {
                        String attr = (String) title.attributes.get("xml:lang");
                        // The title's xml:lang wins over the document language; for a title marked
                        // en in a document whose dc:language is fr, the title is stored under en.
                        String languageKey = attr != null ? attr : languageText;
                        String content = title.text;
                        if (content == null) {
                            // A title without text is stored as an empty string, so no value in
                            // the map is null.
                            content = "";
                        }
                        result.put(languageKey, content);
                        return result;
                    }
                }
            }
            // Reached when alternate scripts exist but there is no dc:language list, element or
            // text; the checked Exception escapes undeclared through sneakyThrow.
            throw sneakyThrow(new Exception("No language"));
        }
        return result;
    }

    /**
     * True only when the type has a simple form and that form has a non-null class descriptor; no
     * simple form gives false.
     */
    @Override
    public boolean isClassType(KotlinType receiver) {
        Intrinsics.checkParameterNotNull(receiver, "receiver");
        SimpleKotlinType simpleType = this.asSimpleType(receiver);
        return simpleType != null ? this.getClassDescriptor(simpleType) != null : false;
    }

    /**
     * Prefers asSimpleType and falls back to getSimpleType when that gives null, then returns the
     * type constructor of whichever was found.
     */
    @Override
    public TypeProjection getTypeProjection(SupertypeRef receiver) {
        Intrinsics.checkParameterNotNull(receiver, "receiver");
        KotlinType simple = this.asSimpleType(receiver);
        if (simple == null) {
            simple = this.getSimpleType(receiver);
        }
        return this.getTypeConstructor(simple);
    }

    /**
     * Only the id kotlin.jvm.PlatformType yields a flexible type. Any other id gives an error type
     * whose message names the id and both bounds; for id X with bounds A and B it reads "Error
     * java flexible type with id: X. (A..B)". For the platform id, the proto's flexibleTypeFlag
     * extension selects FlexibleTypeImpl, otherwise FlexibleTypes.create builds the result.
     */
    @Override
    public FlexibleKotlinType createFlexibleType(ProtoType typeProto, String id, SimpleKotlinType lower, SimpleKotlinType upper) {
        Intrinsics.checkParameterNotNull(typeProto, "proto");
        Intrinsics.checkParameterNotNull(id, "flexibleId");
        Intrinsics.checkParameterNotNull(lower, "lowerBound");
        Intrinsics.checkParameterNotNull(upper, "upperBound");
        if (!Intrinsics.areEqual(id, "kotlin.jvm.PlatformType")) {
            StringBuilder message = new StringBuilder();
            message.append("Error java flexible type with id: ");
            message.append(id);
            message.append(". (");
            message.append(lower);
            message.append("..");
            message.append(upper);
            message.append(')');
            return ErrorTypes.createErrorType(message.toString());
        } else {
            if (typeProto.hasExtension(ProtoExtensions.flexibleTypeFlag)) {
                return new FlexibleTypeImpl(lower, upper);
            } else {
                return FlexibleTypes.create(lower, upper);
            }
        }
    }

    /**
     * True only when asFlexibleType gives a non-null value and toSimpleType also turns it into
     * non-null info.
     */
    @Override
    public boolean isFlexible(SupertypeRef receiver) {
        Intrinsics.checkParameterNotNull(receiver, "receiver");
        FlexibleTypeData flexibleType = this.asFlexibleType(receiver);
        FlexibleTypeInfo simpleType = flexibleType != null ? this.toSimpleType(flexibleType) : null;
        return simpleType != null;
    }

    /**
     * Nullability is decided on the type's constructor, through getTypeConstructor and then
     * isNullableType.
     */
    @Override
    public boolean isNullableKotlinType(KotlinType receiver) {
        Intrinsics.checkParameterNotNull(receiver, "receiver");
        TypeConstructorCore constructor = this.getTypeConstructor(receiver);
        return this.isNullableType(constructor);
    }

    /**
     * Checks only the concrete class; isError, by contrast, forwards to Defaults.
     */
    @Override
    public boolean isErrorClass(ClassLike descriptor) {
        Intrinsics.checkParameterNotNull(descriptor, "receiver");
        return descriptor instanceof ErrorClassDescriptor;
    }

    /**
     * Not an interface override: receivers that are not a KotlinType always give false, and the
     * rest give whatever isDenotable returns.
     */
    public boolean isSpecialType(SupertypeRef receiver) {
        Intrinsics.checkParameterNotNull(receiver, "receiver");
        if (receiver instanceof KotlinType) {
            return this.isDenotable((KotlinType) receiver);
        } else {
            return false;
        }
    }

    /**
     * A type counts as captured when its constructor passes isProjectionType.
     */
    @Override
    public boolean isCapturedType(KotlinType type) {
        Intrinsics.checkParameterNotNull(type, "receiver");
        TypeConstructorCore constructor = this.getTypeConstructor(type);
        return this.isProjectionType(constructor);
    }

    /**
     * Requires a simple form and type-argument info for it; a null at either step gives false.
     */
    @Override
    public boolean hasSimpleType(SupertypeRef receiver) {
        Intrinsics.checkParameterNotNull(receiver, "receiver");
        SimpleKotlinType simpleType = this.asSimpleType(receiver);
        TypeArgumentInfo argumentInfo = simpleType != null ? this.asTypeArgumentInfo(simpleType) : null;
        return argumentInfo != null;
    }

    /**
     * This and the following overrides forward to the matching Defaults method, passing this
     * adapter as the first argument.
     */
    @Override
    public FlexibleTypeData asFlexibleType(SupertypeRef type) {
        return Defaults.asFlexibleType(this, type);
    }

    @Override
    public int getTypeParameterVariance(TypeParameter parameter) {
        return Defaults.getTypeParameterVariance(this, parameter);
    }

    @Override
    public boolean isStarProjection(TypeArgument argument) {
        return Defaults.isStarProjection(this, argument);
    }

    @Override
    public SimpleKotlinType getUpperBoundIfFlexible(FlexibleTypeMarker receiver) {
        return Defaults.getUpperBoundIfFlexible(this, receiver);
    }

    /**
     * Backs hasSimpleType; a null result there means false.
     */
    @Override
    public TypeArgumentInfo asTypeArgumentInfo(KotlinType type) {
        return Defaults.asTypeArgumentInfo(this, type);
    }

    @Override
    public UnwrappedKotlinType asUnwrappedType(SupertypeRef type) {
        return Defaults.asUnwrappedType(this, type);
    }

    @Override
    public TypeParameterDescriptor getTypeParameterDescriptor(TypeParameterRef parameter) {
        return Defaults.getTypeParameterDescriptor(this, parameter);
    }

    @Override
    public boolean isNothingType(TypeProjection constructor) {
        return Defaults.isNothingType(this, constructor);
    }

    /**
     * Backs isNullableKotlinType, which calls it on the type's constructor.
     */
    @Override
    public boolean isNullableType(TypeProjection constructor) {
        return Defaults.isNullableType(this, constructor);
    }

    @Override
    public UnwrappedKotlinType createIntersectionType(KotlinType first, KotlinType second) {
        return Defaults.createIntersectionType(this, first, second);
    }

    @Override
    public UnwrappedKotlinType makeNullableClass(ClassLike descriptor) {
        return Defaults.makeNullableClass(this, descriptor);
    }

    @Override
    public CapturedType getCapturedType(CapturedTypeMarker marker) {
        return Defaults.getCapturedType(this, marker);
    }

    /**
     * Backs isCapturedType.
     */
    @Override
    public boolean isProjectionType(TypeProjection constructor) {
        return Defaults.isProjectionType(this, constructor);
    }

    @Override
    public UnwrappedKotlinType makeNotNullable(TypeArgument arg) {
        return Defaults.makeNotNullable(this, arg);
    }

    @Override
    public TypeParameter getTypeParameterAt(TypeProjection constructor, int index) {
        return Defaults.getTypeParameterAt(this, constructor, index);
    }

    @Override
    public int getParameterCount(TypeConstructorMarker marker) {
        return Defaults.getParameterCount(this, marker);
    }

    @Override
    public int getBoundCount(TypeArgument receiver) {
        return Defaults.getBoundCount(this, receiver);
    }

    @Override
    public boolean isPrimitiveType(SupertypeRef type) {
        return Defaults.isPrimitiveType(this, type);
    }

    @Override
    public TypeArgument getTypeArgument(TypeConstructorMarker marker, int index) {
        return Defaults.getTypeArgument(this, marker, index);
    }

    @Override
    public TypeClassifier getClassifier(SupertypeRef type) {
        return Defaults.getClassifier(this, type);
    }

    @Override
    public KotlinType getLowerBound(SupertypeRef type) {
        return Defaults.getLowerBound(this, type);
    }

    /**
     * Shared by isNullableKotlinType, isCapturedType and getTypeProjection, so a change in its
     * result affects all three.
     */
    @Override
    public TypeConstructorCore getTypeConstructor(KotlinType type) {
        return Defaults.getTypeConstructor(this, type);
    }

    @Override
    public int getArgumentVariance(TypeProjection constructor) {
        return Defaults.getArgumentVariance(this, constructor);
    }

    /**
     * Backs isClassType; a null descriptor makes that check false.
     */
    @Override
    public ClassLike getClassDescriptor(KotlinType type) {
        return Defaults.getClassDescriptor(this, type);
    }

    /**
     * Backs isSpecialType for KotlinType receivers.
     */
    @Override
    public boolean isDenotable(KotlinType type) {
        return Defaults.isDenotable(this, type);
    }

    @Override
    public SimpleKotlinType withNullability(KotlinType type, boolean nullable) {
        return Defaults.withNullability(this, type, nullable);
    }

    @Override
    public TypeConstructorMarker getTypeConstructorOf(KotlinType type) {
        return Defaults.getTypeConstructorOf(this, type);
    }

    @Override
    public SimpleKotlinType getFlexibleLowerBound(FlexibleTypeInput type) {
        return Defaults.getFlexibleLowerBound(this, type);
    }

    @Override
    public SimpleKotlinType getDefaultType(KotlinType type) {
        return Defaults.getDefaultType(this, type);
    }

    @Override
    public SimpleKotlinType getExpandedType(FlexibleTypeInput type) {
        return Defaults.getExpandedType(this, type);
    }

    /**
     * Starting point for isClassType, hasSimpleType, getTypeProjection and lowerIfFlexible; each
     * treats a null result as false, as a fallback case, or as a reason to leave the input
     * unchanged.
     */
    @Override
    public SimpleKotlinType asSimpleType(SupertypeRef type) {
        return Defaults.asSimpleType(this, type);
    }

    @Override
    public int getArgumentsCount(SupertypeRef type) {
        return Defaults.getArgumentsCount(this, type);
    }

    @Override
    public boolean isNothing(TypeProjection constructor) {
        return Defaults.isNothing(this, constructor);
    }

    @Override
    public TypeArgument getArgumentAt(SupertypeRef type, int index) {
        return Defaults.getArgumentAt(this, type, index);
    }

    @Override
    public boolean isMarkedNullable(SupertypeRef type) {
        return Defaults.isMarkedNullable(this, type);
    }

    @Override
    public TypeKindMarker getTypeKind(ClassLike descriptor) {
        return Defaults.getTypeKind(this, descriptor);
    }

    @Override
    public boolean isDefinitelyNotNull(KotlinType type) {
        return Defaults.isDefinitelyNotNull(this, type);
    }

    @Override
    public SupertypeRef getOriginalType(SupertypeRef type) {
        return Defaults.getOriginalType(this, type);
    }

    @Override
    public TypeVarianceInfo getVarianceInfo(ClassLike descriptor) {
        return Defaults.getVarianceInfo(this, descriptor);
    }

    @Override
    public boolean isStubType(SupertypeRef type) {
        return Defaults.isStubType(this, type);
    }

    /**
     * Used by getTypeProjection only when asSimpleType gives null.
     */
    @Override
    public KotlinType getSimpleType(SupertypeRef type) {
        return Defaults.getSimpleType(this, type);
    }

    @Override
    public boolean isProjectionNotNull(TypeProjection constructor) {
        return Defaults.isProjectionNotNull(this, constructor);
    }

    @Override
    public Collection getSupertypes(TypeProjection constructor) {
        return Defaults.getSupertypes(this, constructor);
    }

    @Override
    public boolean isIntegerLiteralType(KotlinType kotlinType) {
        return Defaults.isIntegerLiteralType(this, kotlinType);
    }

    @Override
    public boolean isCapturedTypeProjection(TypeProjection constructor) {
        return Defaults.isCapturedTypeProjection(this, constructor);
    }

    /**
     * Not an interface override; isFlexible applies it to the non-null result of asFlexibleType.
     */
    public FlexibleTypeInfo toSimpleType(FlexibleTypeInput type) {
        return Defaults.toSimpleType(this, type);
    }

    @Override
    public boolean isTypeArgumentValid(TypeParameter typeParameter, TypeProjection argument) {
        return Defaults.isTypeArgumentValid(this, typeParameter, argument);
    }

    @Override
    public void recordSubtype(KotlinType subtype, TypeProjection supertype) {
    }

    @Override
    public boolean isError(ClassLike classLike) {
        return Defaults.isError(this, classLike);
    }

    @Override
    public boolean isSameType(TypeProjection a, TypeProjection b) {
        return Defaults.isSameType(this, a, b);
    }

    /**
     * When the receiver has a simple form, returns that form made nullable through withNullability
     * with true; otherwise returns the receiver unchanged.
     */
    public SupertypeRef lowerIfFlexible(SupertypeRef receiver) {
        SimpleKotlinType lower = this.asSimpleType(receiver);
        if (lower != null) {
            receiver = this.withNullability(lower, true);
        }
        return receiver;
    }

    @Override
    public TypeArgument getArgumentByIndex(KotlinType type, int index) {
        return Defaults.getArgumentByIndex(this, type, index);
    }

    @Override
    public boolean areEqualTypeConstructors(KotlinType a, KotlinType b) {
        return Defaults.areEqualTypeConstructors(this, a, b);
    }

    @Override
    public boolean isInlineClass(TypeProjection type) {
        return Defaults.isInlineClass(this, type);
    }

    @Override
    public boolean isUnitType(KotlinType type) {
        return Defaults.isUnitType(this, type);
    }

    @Override
    public Set getTypeParameters(KotlinType type) {
        return Defaults.getTypeParameters(this, type);
    }

    @Override
    public UnwrappedKotlinType intersectTypeList(ArrayList arrayList) {
        return Defaults.intersectTypeList(this, arrayList);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is unchecked, so the
        // original checked exception is thrown as is. The RuntimeException return type lets
        // callers write throw sneakyThrow(...) so the compiler sees the branch end, although this
        // method never returns.
        throw (T) thrown;
    }
}
