package k1;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.RequestManagerRetriever;

/**
 * Shrunk name of Glide: f(context), g(activity), h(fragment) = with(...); c(context) = getRetriever,
 * whose a(context) and b(activity) = get(...). The request manager's n(url) = load(String) and
 * m(id) = load(Integer).
 */
public final class c_2 {
    private c_2() {
    }

    public static Manager f(Context context) {
        return new Manager(Glide.with(context));
    }

    public static Manager g(Activity activity) {
        return new Manager(Glide.with(activity));
    }

    public static Manager h(Fragment fragment) {
        return new Manager(Glide.with(fragment));
    }

    public static Retriever c(Context context) {
        return new Retriever(Glide.get(context).getRequestManagerRetriever());
    }

    public static final class Retriever {
        private final RequestManagerRetriever retriever;

        Retriever(RequestManagerRetriever retriever) {
            this.retriever = retriever;
        }

        public Manager a(Context context) {
            return new Manager(retriever.get(context));
        }

        public Manager b(Activity activity) {
            return new Manager(retriever.get(activity));
        }
    }

    public static final class Manager {
        private final RequestManager manager;

        Manager(RequestManager manager) {
            this.manager = manager;
        }

        public g_2 n(String url) {
            return new g_2(manager.load(url));
        }

        public g_2 m(Integer resourceId) {
            return new g_2(manager.load(resourceId));
        }
    }
}
