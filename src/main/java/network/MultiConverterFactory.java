/*
 * Lets one Retrofit instance use several converter factories for body and string conversion. Each
 * of the three conversion kinds asks the delegates in turn and returns the first non-null
 * converter. A null result means no delegate handles the type, and Retrofit then looks further
 * along its own factory list.
 */
package network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory over several delegates: each conversion goes to the first delegate that
 * handles the type, in the order they were given.
 */
public final class MultiConverterFactory extends Converter.Factory {
    /**
     * The order of this array matters: with two delegates that both accept a type, the earlier one
     * always wins.
     */
    private final Converter.Factory[] factories;

    public MultiConverterFactory(Converter.Factory... factories) {
        this.factories = factories;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit treats a null converter as "not handled here", so the loop moves on to the next
        // delegate.
        for (Converter.Factory factory : factories) {
            Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, annotations, retrofit);
            if (converter != null) {
                return converter;
            }
        }
        // Reached when no delegate claims the type, or when the factory was built with no
        // delegates at all.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        for (Converter.Factory factory : factories) {
            Converter<?, RequestBody> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
            if (converter != null) {
                return converter;
            }
        }
        // Null here lets Retrofit fall back to a later factory or report that no request converter
        // fits.
        return null;
    }

    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        for (Converter.Factory factory : factories) {
            Converter<?, String> converter = factory.stringConverter(type, annotations, retrofit);
            if (converter != null) {
                return converter;
            }
        }
        // Null leaves Retrofit to use its built-in toString conversion for this parameter.
        return null;
    }
}
