// Stand-in for the Gson copy bundled in the JMessage IM SDK (not served by any registry): it hands on to the served com.google.gson.Gson.
package cn.jmessage.support.google.gson;

public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
