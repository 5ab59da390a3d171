package validation;

import com.android.volley.RequestQueue;

/** What MainActivity hands to its periodic account validation: a kind, its data and the queue. */
public final class ValidationRequest {
    public final int kind;
    public final Object data;
    public RequestQueue queue;

    public ValidationRequest(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }
}
