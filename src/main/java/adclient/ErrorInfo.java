package adclient;

/** Mobile Ads internal ad-error parcel (Mobile Ads is not served). */
public final class ErrorInfo {
    public final int code;
    public final String message;
    public final String domain;
    public final Object cause;
    public final Object info;

    public ErrorInfo(int code, String message, String domain, Object cause, Object info) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.info = info;
    }
}
