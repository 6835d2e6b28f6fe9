/*
 * Provides an ObjectFactory that creates Product instances, along with unrelated static helpers.
 * The helpers cover a permission check, JVM erasure of Kotlin classifiers, backquote-aware
 * rendering of dotted names, overflow-checked Long arithmetic, structural equality of type
 * markers, stripping a package prefix, null-aware equality and Joda-Time range checks. They keep
 * no shared state. The only calls between them are joinNames into quoteIfNeeded, the mutual
 * recursion of typesEqual and simpleTypesEqual, and erasedClass calling itself on bounds.
 */
package app.reflect.jvm

import android.content.Context
import app.webview.AppContext
import factory.ObjectFactory
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.KotlinReflectionInternalError
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.renderer.KeywordStringsGenerated
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext
import org.joda.time.DateTimeField
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException
import product.Product

class ReflectUtils : ObjectFactory {

    /**
     * Returns a new Product on every call.
     */
    override fun create(): Any {
        return Product()
    }

    companion object {
        @JvmField
        val ZERO: Int = 0

        /**
         * Returns false when AppContext.applicationContext has not been set, instead of failing.
         * Otherwise it passes if either the IPC caller or this process holds the permission.
         */
        @JvmStatic
        fun hasPermission(permission: String): Boolean {
            val context: Context? = AppContext.applicationContext
            // 0 is PackageManager.PERMISSION_GRANTED
            return context != null && context.checkCallingOrSelfPermission(permission) == 0
        }

        /**
         * A KClass is returned as is. A type parameter is erased to its first bound that is a
         * class, or else to its first bound. It recurses because that bound may itself be a type
         * parameter, and a parameter with no bounds gives Any. For example, T with bounds
         * CharSequence and Number erases to Number.
         */
        @JvmStatic
        fun erasedClass(classifier: KClassifier): KClass<*> {
            if (classifier is KClass<*>) {
                return classifier
            }
            if (classifier !is KTypeParameter) {
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $classifier")
            }
            val upperBounds = classifier.upperBounds
            // Prefer the first bound that is a class, not an interface or an annotation.
            val bound = upperBounds.firstOrNull {
                // The as? cast fails for bounds that are type parameters, so these never count as
                // class bounds.
                val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                classDescriptor != null && classDescriptor.kind != ClassKind.INTERFACE &&
                    classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: upperBounds.firstOrNull()
            if (bound != null) {
                val boundClassifier = bound.classifier
                if (boundClassifier != null) {
                    return erasedClass(boundClassifier)
                }
                // A chosen bound with no classifier raises an error here rather than falling back
                // to Any.
                throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $bound")
            }
            return Any::class
        }

        /**
         * Adds backquotes when the name is a keyword or contains any character other than a
         * letter, digit or underscore. Special names are never quoted. For example, class becomes
         * `class`, my-name becomes `my-name`, and foo_1 stays as it is.
         */
        @JvmStatic
        fun quoteIfNeeded(name: Name): String {
            var needsQuotes = true
            if (!name.isSpecial) {
                val asString = name.asString()
                if (!KeywordStringsGenerated.KEYWORDS.contains(asString)) {
                    var hasOtherChar = false
                    for (ch in asString) {
                        if (!Character.isLetterOrDigit(ch) && ch != '_') {
                            hasOtherChar = true
                            break
                        }
                    }
                    if (!hasOtherChar) {
                        needsQuotes = false
                    }
                }
            } else {
                needsQuotes = false
            }
            return if (needsQuotes) {
                "`" + name.asString() + "`"
            } else {
                name.asString()
            }
        }

        /**
         * Puts dots only between names, so an empty list gives an empty string. For example,
         * kotlin and in give kotlin.`in`.
         */
        @JvmStatic
        fun joinNames(names: List<Name>): String {
            val builder = StringBuilder()
            for (name in names) {
                if (builder.length > 0) {
                    builder.append(".")
                }
                builder.append(quoteIfNeeded(name))
            }
            return builder.toString()
        }

        /**
         * Adding values of opposite sign can never overflow, which the second test rules out. For
         * example, Long.MAX_VALUE + 1 wraps to a negative sum, so both tests hold and the call
         * throws.
         */
        @JvmStatic
        fun checkedAdd(value: Long, addend: Long): Long {
            val sum = value + addend
            // Overflow: both operands share a sign that the sum does not.
            if ((value xor sum) < 0L && (value xor addend) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $value + $addend")
            }
            return sum
        }

        /**
         * The range check is inclusive: -2147483648 passes, while 2147483648 throws.
         */
        @JvmStatic
        fun checkedToInt(value: Long): Int {
            if (-2147483648L > value || value > 2147483647L) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        /**
         * Runs the cheap checks first: argument count, nullability, definitely-not-null marking
         * and type constructor. Then identicalArguments is used as a shortcut. After that, each
         * argument pair must agree on being a star projection. Non-star pairs also need the same
         * variance and types that are equal under typesEqual. The types of star arguments are
         * never compared.
         */
        @JvmStatic
        fun simpleTypesEqual(context: TypeSystemContext, a: SimpleTypeMarker, b: SimpleTypeMarker): Boolean {
            with(context) {
                if (a.argumentsCount() == b.argumentsCount() && a.isMarkedNullable() == b.isMarkedNullable() &&
                    (a.asDefinitelyNotNullType() == null) == (b.asDefinitelyNotNullType() == null) &&
                    areEqualTypeConstructors(a.typeConstructor(), b.typeConstructor())
                ) {
                    if (identicalArguments(a, b)) {
                        return true
                    }
                    val count = a.argumentsCount()
                    for (index in 0 until count) {
                        val argumentA = a.getArgument(index)
                        val argumentB = b.getArgument(index)
                        if (argumentA.isStarProjection() != argumentB.isStarProjection()) {
                            return false
                        }
                        if (!argumentA.isStarProjection()) {
                            if (argumentA.getVariance() != argumentB.getVariance()) {
                                return false
                            }
                            if (!typesEqual(context, argumentA.getType(), argumentB.getType())) {
                                return false
                            }
                        }
                    }
                    return true
                }
                return false
            }
        }

        /**
         * Identical references match right away. Two simple types go to simpleTypesEqual, and two
         * flexible types must match on both their lower and upper bounds. A simple type paired
         * with a flexible one, or any other mix, gives false.
         */
        @JvmStatic
        fun typesEqual(context: TypeSystemContext, a: KotlinTypeMarker, b: KotlinTypeMarker): Boolean {
            if (a === b) {
                return true
            }
            with(context) {
                val simpleA = a.asSimpleType()
                val simpleB = b.asSimpleType()
                if (simpleA != null && simpleB != null) {
                    return simpleTypesEqual(context, simpleA, simpleB)
                }
                val flexibleA = a.asFlexibleType()
                val flexibleB = b.asFlexibleType()
                if (flexibleA != null && flexibleB != null) {
                    return simpleTypesEqual(context, flexibleA.lowerBound(), flexibleB.lowerBound()) &&
                        simpleTypesEqual(context, flexibleA.upperBound(), flexibleB.upperBound())
                }
            }
            return false
        }

        /**
         * For example, a.b.c with prefix a.b gives c, and a.b with prefix a.b gives ROOT. A root
         * prefix leaves the name unchanged. a.bc with prefix a.b is also unchanged, because the
         * character after the prefix is c, not a dot.
         */
        @JvmStatic
        fun stripPrefix(fqName: FqName, prefix: FqName): FqName {
            val isSubpackage: Boolean
            if (fqName != prefix && !prefix.isRoot) {
                val asString = fqName.asString()
                val prefixString = prefix.asString()
                isSubpackage = asString.startsWith(prefixString) && asString[prefixString.length] == '.'
            } else {
                isSubpackage = true
            }
            if (isSubpackage && !prefix.isRoot) {
                return if (fqName == prefix) {
                    FqName.ROOT
                } else {
                    FqName(fqName.asString().substring(prefix.asString().length + 1))
                }
            }
            return fqName
        }

        /**
         * Two nulls are equal through the identity check. A single null gives false, and any other
         * pair falls back to equals.
         */
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            if (a === b) {
                return true
            }
            if (a != null && b != null) {
                return a == b
            }
            return false
        }

        /**
         * Both ends of the range are inclusive: with 1..12, 12 passes and 13 throws. This overload
         * takes the field type from field.type, while the next one receives it directly.
         */
        @JvmStatic
        fun checkBounds(field: DateTimeField, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(field.type, value, lowerBound, upperBound)
            }
        }

        @JvmStatic
        fun checkBounds(fieldType: DateTimeFieldType, value: Int, lowerBound: Int, upperBound: Int) {
            if (value < lowerBound || value > upperBound) {
                throw IllegalFieldValueException(fieldType, value, lowerBound, upperBound)
            }
        }
    }
}
