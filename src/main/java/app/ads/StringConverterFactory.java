/*
 * Retrofit converter factory that lets String serve directly as a request body or a response type.
 * Each method returns a converter only when the type is String, and returns null otherwise so
 * Retrofit tries the next registered factory.
 */
package app.ads;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {
    /**
     * Every String request body is sent with the content type text/plain.
     */
    private static final MediaType mediaType = MediaType.parse("text/plain");

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] annotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new  Converter<String, RequestBody>() {
                @Override
                public RequestBody convert(String value) throws IOException {
                    return RequestBody.create(mediaType, value);
                }
            };
        }
        return null;
    }
    @Override
    public  Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (String.class.equals(type)) {
            return new Converter<ResponseBody, String>() {

                @Override
                public String convert(ResponseBody value) throws IOException {
                    // string() reads the whole body into memory and closes it, so it can be called
                    // only once per response.
                    String body = value.string();
                    return body;
                }
            };
        }
        return null;
    }
}
