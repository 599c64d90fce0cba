/* Stand-in for okhttputils' GET builder (com.zhy.http.okhttp.builder.GetBuilder): parameters go in the query. */
package com.zhy.http.okhttp.builder;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {
    public GetBuilder() {
        super("GET");
    }
}
