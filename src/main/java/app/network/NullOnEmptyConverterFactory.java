/*
 * Wraps the next Retrofit converter for the type so that a body with a declared length of 0 yields
 * null instead of being parsed; because nextResponseBodyConverter skips this factory, it must be
 * registered before the converter it wraps.
 */
package app.network;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.ResponseBody;

public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> converter = retrofit.nextResponseBodyConverter(this, type, annotations);
        return body -> NullOnEmptyConverterFactory.convertNullOnEmpty(converter, body);
    }

    public static Object convertNullOnEmpty(Converter converter, ResponseBody body) throws IOException {
        // An unknown length is reported as -1 and still goes to the delegate.
        if (body.contentLength() == 0) {
            return null;
        }
        return converter.convert(body);
    }
}
