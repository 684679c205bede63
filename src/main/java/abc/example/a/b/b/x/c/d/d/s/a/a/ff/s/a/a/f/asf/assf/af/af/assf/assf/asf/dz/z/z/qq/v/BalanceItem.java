/*
 * Holds one entry of a balance list as Gson maps it from JSON. The name, image and balance fields
 * are filled from keys of the same name, kept as strings, and read only through getters.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceItem {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("balance")
    @Expose
    private String balance;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getBalance() {
        return balance;
    }
}
