package abc.example.a.b.b.x.c.d.d.s.a.a.ff.s.a.a.f.asf.assf.af.af.assf.assf.asf.dz.z.z.qq.v;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.free.bitcoin.miner.btc.R;
import com.squareup.picasso.Picasso;

/**
 * The setters that bindings and list rows use to put values into views.
 */
public class BindingAdapters {
    /** Sets the text unless the view already shows it. */
    public static void setText(TextView view, CharSequence text) {
        // Null is compared as "". Null over empty text, or equal text, skips setText and its
        // relayout and TextWatcher calls.
        if (!TextUtils.equals(view.getText(), text == null ? "" : text)) {
            view.setText(text);
        }
    }

    /** Loads the image at the URL; an empty URL leaves the placeholder. */
    public static void setImageUrl(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // Null and empty URLs both show the avatar.
            view.setImageResource(R.drawable.avatar);
        } else {
            Picasso.with(view.getContext()).load(url).placeholder(R.drawable.avatar).into(view);
        }
    }
}
