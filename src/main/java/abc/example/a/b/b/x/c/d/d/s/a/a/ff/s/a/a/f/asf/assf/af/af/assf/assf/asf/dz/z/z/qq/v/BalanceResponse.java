/*
 * Maps a reply holding a status string and a data array of BalanceItem entries. data stays null
 * when the key is absent, so callers must check it before iterating.
 */
package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private List<BalanceItem> data = null;

    public String getStatus() {
        return status;
    }

    public List<BalanceItem> getData() {
        return data;
    }
}
