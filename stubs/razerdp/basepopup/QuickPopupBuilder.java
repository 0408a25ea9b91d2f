// Stand-in for BasePopup 2.x QuickPopupBuilder: a popup made from a layout id and a QuickPopupConfig,
// shown beside an anchor view.
package razerdp.basepopup;

import android.content.Context;
import android.view.View;

import java.util.Map;

public class QuickPopupBuilder {
    private final Context context;
    private int layoutId;
    private QuickPopupConfig config = new QuickPopupConfig();

    private QuickPopupBuilder(Context context) {
        this.context = context;
    }

    public static QuickPopupBuilder with(Context context) {
        return new QuickPopupBuilder(context);
    }

    public QuickPopupBuilder contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public QuickPopupBuilder config(QuickPopupConfig config) {
        this.config = config;
        return this;
    }

    public BasePopupWindow show(View anchorView) {
        final BasePopupWindow popup = new BasePopupWindow(context, layoutId) {
            @Override
            public View onCreateContentView() {
                return null;
            }
        };
        popup.setPopupGravity(config.gravity);
        // The config's blur flag is never read here, so the popup is only tinted. In BasePopup, a
        // quick popup's config can turn on background blur.
        popup.setBackgroundColor(config.backgroundColor);
        popup.offsetX = config.offsetX;
        popup.offsetY = config.offsetY;
        popup.showAnimation = config.showAnimation;
        popup.dismissAnimation = config.dismissAnimation;
        for (Map.Entry<Integer, Object[]> e : config.clicks.entrySet()) {
            View v = popup.findViewById(e.getKey());
            if (v == null) continue;
            final View.OnClickListener listener = (View.OnClickListener) e.getValue()[0];
            final boolean dismiss = (Boolean) e.getValue()[1];
            v.setOnClickListener(clicked -> {
                if (listener != null) listener.onClick(clicked);
                if (dismiss) popup.dismiss();
            });
        }
        if (anchorView == null) popup.showPopupWindow();
        else popup.showPopupWindow(anchorView);
        return popup;
    }
}
