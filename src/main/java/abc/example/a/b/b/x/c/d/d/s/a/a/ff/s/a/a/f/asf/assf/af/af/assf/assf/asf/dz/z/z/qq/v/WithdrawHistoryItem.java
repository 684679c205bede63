/*
 * Holds one past withdrawal as Gson maps it from JSON. amount, address and status are filled from
 * keys of the same name, kept as raw strings, and read only through getters.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawHistoryItem {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("status")
    @Expose
    private String status;

    public String getAmount() {
        return amount;
    }

    public String getAddress() {
        return address;
    }

    public String getStatus() {
        return status;
    }
}
