/*
 * Immutable record of one messaging event, with every field set once by the constructor. The
 * constructor does no checking, so null strings or enums are stored as given.
 */
package messaging;

public final class MessageEnvelope {
    public final long messageId;
    public final String from;
    public final String collapseKey;
    public final MessageType messageType;
    public final ClientOs os;
    public final String packageName;
    public final String sdkVersion;
    public final int ttl;
    public final int priority;
    public final String topic;
    public final MessageEvent event;
    public final String title;
    public final String body;

    /**
     * Always 0; it is assigned in the static block below.
     */
    public static final int SERIALIZED_SIZE;

    static {
        // Reading MessageType.UNKNOWN, ClientOs.UNKNOWN_OS and MessageEvent.UNKNOWN_EVENT here
        // initializes those three enum classes whenever MessageEnvelope itself initializes, each
        // being the constant numbered 0 in its enum.
        SERIALIZED_SIZE = 0;
        MessageType messageType = MessageType.UNKNOWN;
        ClientOs clientOs = ClientOs.UNKNOWN_OS;
        MessageEvent messageEvent = MessageEvent.UNKNOWN_EVENT;
    }

    public MessageEnvelope(long messageId, String from, String collapseKey, MessageType messageType, ClientOs os, String packageName, String sdkVersion, int ttl, int priority, String topic, MessageEvent event, String title, String body) {
        this.messageId = messageId;
        this.from = from;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.os = os;
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.ttl = ttl;
        this.priority = priority;
        this.topic = topic;
        this.event = event;
        this.title = title;
        this.body = body;
    }
}
