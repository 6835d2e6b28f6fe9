/*
 * Models one analytics event as an immutable protobuf-style message and holds the adapter that
 * measures, encodes and decodes it. Events are created either by EventBuilder, which fills only a
 * subset of the fields, or by EventAdapter.decode, which fills every field from the wire. Both
 * paths reject an event that lacks type, name or time. Fields that are not recognised while
 * decoding are kept as raw bytes in unknownFields, and encode writes them back out, so they
 * survive a round trip.
 */
package app.campaign;

import java.io.IOException;
import java.util.List;

import proto.FieldAdapterRegistry;

public final class Event extends Message<Event, Event.EventBuilder> {
    /**
     * This one shared adapter instance is used for every size, encode and decode operation on
     * Event.
     */
    public static final EventAdapter ADAPTER = new EventAdapter();

    /**
     * type, name and time are the required fields. build and decode both refuse to construct an
     * Event without them, and equals and hashCode call methods on them directly.
     */
    public final EventType type;
    public final String name;
    public final Long time;
    public final Long systemTime;
    public final String instanceId;
    public final Long elapsedRealtime;
    public final Long duration;
    public final ConfigLoader info;
    public final AppInfo app;
    public final UserAttributes user;
    public final Integer sessionSeq;
    public final Integer eventSeq;
    public final PrevEvent eventPrev;
    public final Purchase2 purchase;
    public final String exception;
    public final String metaBase;
    public final Meta meta;
    public final String category;
    public final String firstParam;
    public final String secondParam;
    /**
     * Repeated field for wire tag 17. It is empty rather than null when there are no entries, and
     * toString, equals and encode rely on that.
     */
    public final List<KeyValue> values;
    public final String dimensions;
    public final Integer count;
    public final Long firstTime;
    public final Long lastTime;

    /**
     * The constructor does not check the required fields itself; callers must pass non-null type,
     * name and time.
     */
    public Event(EventType type, String name, Long time, Long systemTime,
                 String instanceId, Long elapsedRealtime, Long duration,
                 ConfigLoader info, AppInfo app, UserAttributes user, Integer sessionSeq,
                 Integer eventSeq, PrevEvent eventPrev, Purchase2 purchase, String exception,
                 String metaBase, Meta meta, String category, String firstParam,
                 String secondParam, MessageList values, String dimensions,
                 Integer count, Long firstTime, Long lastTime,
                 UnknownFieldSet unknownFields) {
        super(unknownFields);
        this.type = type;
        this.name = name;
        this.time = time;
        this.systemTime = systemTime;
        this.instanceId = instanceId;
        this.elapsedRealtime = elapsedRealtime;
        this.duration = duration;
        this.info = info;
        this.app = app;
        this.user = user;
        this.sessionSeq = sessionSeq;
        this.eventSeq = eventSeq;
        this.eventPrev = eventPrev;
        this.purchase = purchase;
        this.exception = exception;
        this.metaBase = metaBase;
        this.meta = meta;
        this.category = category;
        this.firstParam = firstParam;
        this.secondParam = secondParam;
        // values is stored through Internal.immutableCopyOf, so later changes to the MessageList
        // passed in do not reach this event.
        this.values = Internal.immutableCopyOf("values", values);
        this.dimensions = dimensions;
        this.count = count;
        this.firstTime = firstTime;
        this.lastTime = lastTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Event)) return false;
        Event o = (Event) other;
        // The required fields and the list are compared with equals directly; every optional field
        // goes through Internal.equals, which is given the nullable pairs.
        return unknownFields().equals(o.unknownFields())
                && type.equals(o.type)
                && name.equals(o.name)
                && time.equals(o.time)
                && Internal.equals(systemTime, o.systemTime)
                && Internal.equals(instanceId, o.instanceId)
                && Internal.equals(elapsedRealtime, o.elapsedRealtime)
                && Internal.equals(duration, o.duration)
                && Internal.equals(info, o.info)
                && Internal.equals(app, o.app)
                && Internal.equals(user, o.user)
                && Internal.equals(sessionSeq, o.sessionSeq)
                && Internal.equals(eventSeq, o.eventSeq)
                && Internal.equals(eventPrev, o.eventPrev)
                && Internal.equals(purchase, o.purchase)
                && Internal.equals(exception, o.exception)
                && Internal.equals(metaBase, o.metaBase)
                && Internal.equals(meta, o.meta)
                && Internal.equals(category, o.category)
                && Internal.equals(firstParam, o.firstParam)
                && Internal.equals(secondParam, o.secondParam)
                && values.equals(o.values)
                && Internal.equals(dimensions, o.dimensions)
                && Internal.equals(count, o.count)
                && Internal.equals(firstTime, o.firstTime)
                && Internal.equals(lastTime, o.lastTime);
    }

    @Override
    public final int hashCode() {
        // The hash is computed once and cached. A stored 0 means not yet computed, so an event
        // whose real hash is 0 recomputes it on each call.
        int result = cachedHashCode;
        if (result == 0) {
            // Each step adds a field's hash and multiplies by 37. For example, an unknown-fields
            // hash of 5 gives 185, and a type hash of 2 then gives (2 + 185) * 37 = 6919.
            result = unknownFields().hashCode() * 37;
            result = (type.hashCode() + result) * 37;
            result = androidx.fragment.app.o0_2.c(name, result, 37);
            result = (time.hashCode() + result) * 37;
            // Absent optional fields contribute 0, so a null field and a field whose hash is 0
            // affect the result identically.
            result = (result + (systemTime != null ? systemTime.hashCode() : 0)) * 37;
            result = (result + (instanceId != null ? instanceId.hashCode() : 0)) * 37;
            result = (result + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0)) * 37;
            result = (result + (duration != null ? duration.hashCode() : 0)) * 37;
            result = (result + (info != null ? info.hashCode() : 0)) * 37;
            result = (result + (app != null ? app.hashCode() : 0)) * 37;
            result = (result + (user != null ? user.hashCode() : 0)) * 37;
            result = (result + (sessionSeq != null ? sessionSeq.hashCode() : 0)) * 37;
            result = (result + (eventSeq != null ? eventSeq.hashCode() : 0)) * 37;
            result = (result + (eventPrev != null ? eventPrev.hashCode() : 0)) * 37;
            result = (result + (purchase != null ? purchase.hashCode() : 0)) * 37;
            result = (result + (exception != null ? exception.hashCode() : 0)) * 37;
            result = (result + (metaBase != null ? metaBase.hashCode() : 0)) * 37;
            result = (result + (meta != null ? meta.hashCode() : 0)) * 37;
            result = (result + (category != null ? category.hashCode() : 0)) * 37;
            result = (result + (firstParam != null ? firstParam.hashCode() : 0)) * 37;
            result = (result + (secondParam != null ? secondParam.hashCode() : 0)) * 37;
            result = (values.hashCode() + result) * 37;
            result = (result + (dimensions != null ? dimensions.hashCode() : 0)) * 37;
            result = (result + (count != null ? count.hashCode() : 0)) * 37;
            result = (result + (firstTime != null ? firstTime.hashCode() : 0)) * 37;
            // The final field is added without the trailing multiply by 37.
            result = result + (lastTime != null ? lastTime.hashCode() : 0);
            cachedHashCode = result;
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = android.support.v4.media.c_2.j(", type=");
        builder.append(type);
        builder.append(", name=").append(name);
        builder.append(", time=").append(time);
        if (systemTime != null) builder.append(", systemTime=").append(systemTime);
        if (instanceId != null) builder.append(", instanceId=").append(instanceId);
        if (elapsedRealtime != null) builder.append(", elapsedRealtime=").append(elapsedRealtime);
        if (duration != null) builder.append(", duration=").append(duration);
        if (info != null) builder.append(", info=").append(info);
        if (app != null) builder.append(", app=").append(app);
        if (user != null) builder.append(", user=").append(user);
        // Several labels differ from the field names (xxx_session_seq, p1, p2), so search the
        // output by these labels rather than by field names.
        if (sessionSeq != null) builder.append(", xxx_session_seq=").append(sessionSeq);
        if (eventSeq != null) builder.append(", eventSeq=").append(eventSeq);
        if (eventPrev != null) builder.append(", eventPrev=").append(eventPrev);
        if (purchase != null) builder.append(", purchase=").append(purchase);
        if (exception != null) builder.append(", exception=").append(exception);
        if (metaBase != null) builder.append(", metaBase=").append(metaBase);
        if (meta != null) builder.append(", meta=").append(meta);
        if (category != null) builder.append(", category=").append(category);
        if (firstParam != null) builder.append(", p1=").append(firstParam);
        if (secondParam != null) builder.append(", p2=").append(secondParam);
        // The list is never null, so emptiness is the test for omitting it.
        if (!values.isEmpty()) builder.append(", values=").append(values);
        if (dimensions != null) builder.append(", dimensions=").append(dimensions);
        if (count != null) builder.append(", count=").append(count);
        if (firstTime != null) builder.append(", firstTime=").append(firstTime);
        if (lastTime != null) builder.append(", lastTime=").append(lastTime);
        // replace(0, 2, ...) swaps the first two characters of the built text for the Event{
        // prefix, then the closing brace is appended.
        return builder.replace(0, 2, "Event{").append('}').toString();
    }

    /**
     * The builder has no fields for sessionSeq, purchase, exception, category, firstParam,
     * secondParam, dimensions, count, firstTime or lastTime, so events it builds always carry null
     * for those.
     */
    public static final class EventBuilder extends Message.MessageBuilder<Event, EventBuilder> {
        public EventType type;
        public String name;
        public Long time;
        public Long systemTime;
        public String instanceId;
        public Long elapsedRealtime;
        public Long duration;
        public ConfigLoader info;
        public AppInfo app;
        public UserAttributes user;
        public Integer eventSeq;
        public PrevEvent eventPrev;
        public String metaBase;
        public Meta meta;
        /**
         * Entries added to this list become the event's values; the constructor copies the list,
         * so editing it after build does not change a built event.
         */
        public final MessageList values = Internal.newMutableList();

        public final Event build() {
            // Checks the same three required fields as decode, before any Event is created.
            if (type == null
                    || name == null
                    || time == null) {
                // missingRequiredFields 总是抛出异常
                Internal.missingRequiredFields(
                        type, "type",
                        name, "name",
                        time, "time");
                throw null;
            }
            // The nulls fill, in constructor order, the fields this builder cannot set. Built
            // events always start with no unknown fields.
            return new Event(type, name, time, systemTime,
                    instanceId, elapsedRealtime, duration,
                    info, app, user, null, eventSeq,
                    eventPrev, null, null, metaBase,
                    meta, null, null, null,
                    values, null, null, null, null,
                    UnknownFieldSet.EMPTY);
        }
    }

    public static final class EventAdapter extends ProtoAdapter {
        public EventAdapter() {
            super(Event.class, 3);
        }

        @Override
        public final int encodedSize(Object o) {
            Event value = (Event) o;
            // The three required fields are measured unconditionally, while each optional field
            // adds 0 when it is null. The repeated values field is measured through the list
            // adapter, whatever its length.
            int result = EventType.ADAPTER.encodedSizeWithTag(1, value.type)
                    + ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
                    + ProtoAdapter.INT64.encodedSizeWithTag(3, value.time)
                    + (value.systemTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(19, value.systemTime) : 0)
                    + (value.instanceId != null ? ProtoAdapter.STRING.encodedSizeWithTag(20, value.instanceId) : 0)
                    + (value.elapsedRealtime != null ? ProtoAdapter.INT64.encodedSizeWithTag(21, value.elapsedRealtime) : 0)
                    + (value.duration != null ? ProtoAdapter.INT64.encodedSizeWithTag(4, value.duration) : 0)
                    + (value.info != null ? ConfigLoader.ADAPTER.encodedSizeWithTag(5, value.info) : 0)
                    + (value.app != null ? AppInfo.ADAPTER.encodedSizeWithTag(6, value.app) : 0)
                    + (value.user != null ? UserAttributes.ADAPTER.encodedSizeWithTag(7, value.user) : 0)
                    + (value.sessionSeq != null ? ProtoAdapter.INT32.encodedSizeWithTag(8, value.sessionSeq) : 0)
                    + (value.eventSeq != null ? ProtoAdapter.INT32.encodedSizeWithTag(9, value.eventSeq) : 0)
                    + (value.eventPrev != null ? PrevEvent.ADAPTER.encodedSizeWithTag(10, value.eventPrev) : 0)
                    + (value.purchase != null ? Purchase2.ADAPTER.encodedSizeWithTag(11, value.purchase) : 0)
                    + (value.exception != null ? ProtoAdapter.STRING.encodedSizeWithTag(12, value.exception) : 0)
                    + (value.metaBase != null ? ProtoAdapter.STRING.encodedSizeWithTag(13, value.metaBase) : 0)
                    + (value.meta != null ? Meta.ADAPTER.encodedSizeWithTag(18, value.meta) : 0)
                    + (value.category != null ? ProtoAdapter.STRING.encodedSizeWithTag(14, value.category) : 0)
                    + (value.firstParam != null ? ProtoAdapter.STRING.encodedSizeWithTag(15, value.firstParam) : 0)
                    + (value.secondParam != null ? ProtoAdapter.STRING.encodedSizeWithTag(16, value.secondParam) : 0)
                    + KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(17, value.values)
                    + (value.dimensions != null ? ProtoAdapter.STRING.encodedSizeWithTag(22, value.dimensions) : 0)
                    + (value.count != null ? ProtoAdapter.INT32.encodedSizeWithTag(23, value.count) : 0)
                    + (value.firstTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(24, value.firstTime) : 0)
                    + (value.lastTime != null ? ProtoAdapter.INT64.encodedSizeWithTag(25, value.lastTime) : 0);
            result += value.unknownFields().size();
            return result;
        }

        @Override
        public final Object decode(ProtoReader reader) {
            // A fresh list that collects every tag-17 entry; it is passed to the constructor,
            // which copies it.
            MessageList values = Internal.newMutableList();
            // The token from beginMessage must be handed back to endMessage once the loop has
            // consumed this message's tags.
            long token = reader.beginMessage();
            EventType type = null;
            String name = null;
            Long time = null;
            Long systemTime = null;
            String instanceId = null;
            Long elapsedRealtime = null;
            Long duration = null;
            ConfigLoader info = null;
            AppInfo app = null;
            UserAttributes user = null;
            Integer sessionSeq = null;
            Integer eventSeq = null;
            PrevEvent eventPrev = null;
            Purchase2 purchase = null;
            String exception = null;
            String metaBase = null;
            Meta meta = null;
            String category = null;
            String firstParam = null;
            String secondParam = null;
            String dimensions = null;
            Integer count = null;
            Long firstTime = null;
            Long lastTime = null;
            // buffer and writer stay null until the first unknown value appears; a null buffer
            // later selects UnknownFieldSet.EMPTY.
            BufferSink buffer = null;
            ProtoWriter writer = null;
            while (true) {
                int tag = reader.nextTag();
                // -1 is the end-of-message signal, and it is the only way out of this loop.
                if (tag == -1) {
                    break;
                }
                switch (tag) {
                    case 1: {
                        try {
                            int ordinal = reader.readVarint32();
                            EventType decoded;
                            // Ordinals 0 to 3 map to the four known event types; any other ordinal
                            // leaves decoded null.
                            switch (ordinal) {
                                case 0:
                                    decoded = EventType.APP;
                                    break;
                                case 1:
                                    decoded = EventType.CAMPAIGN;
                                    break;
                                case 2:
                                    decoded = EventType.CUSTOM;
                                    break;
                                case 3:
                                    decoded = EventType.USAGES;
                                    break;
                                default:
                                    decoded = null;
                                    break;
                            }
                            // An unknown ordinal such as 7 is raised as UnknownTagException
                            // carrying 7, so the catch below can preserve it.
                            if (decoded == null) {
                                throw new ProtoAdapter.UnknownTagException(EventType.class, ordinal);
                            }
                            type = decoded;
                        } catch (ProtoAdapter.UnknownTagException e) {
                            // 未知枚举值保留为未知字段
                            Long value = (long) e.value;
                            // The same buffer and writer are reused for every unknown value in
                            // this message, so the bytes accumulate in the order they were read.
                            if (writer == null) {
                                buffer = new BufferSink();
                                writer = new ProtoWriter(buffer);
                            }

                            try {
                                // 编码方法未声明 IOException，此语句让 catch 可以编译
                                if (false) {
                                    throw (IOException) null;
                                }
                                FieldAdapterRegistry.rawProtoAdapter(1).encodeWithTag(writer, tag, value);
                            } catch (IOException ioe) {
                                throw new AssertionError();
                            }
                        }
                        continue;
                    }
                    case 2: {
                        // String fields read their length prefix first, then exactly that many
                        // bytes as UTF-8.
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        name = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 3: {
                        time = reader.readVarint64();
                        continue;
                    }
                    case 19: {
                        systemTime = reader.readVarint64();
                        continue;
                    }
                    case 20: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        instanceId = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 21: {
                        elapsedRealtime = reader.readVarint64();
                        continue;
                    }
                    case 4: {
                        duration = reader.readVarint64();
                        continue;
                    }
                    case 5: {
                        // Nested messages are decoded by their own adapters from the same reader.
                        // A repeated tag replaces the earlier nested value instead of merging with
                        // it.
                        info = (ConfigLoader) ConfigLoader.ADAPTER.decode(reader);
                        continue;
                    }
                    case 6: {
                        app = (AppInfo) AppInfo.ADAPTER.decode(reader);
                        continue;
                    }
                    case 7: {
                        user = (UserAttributes) UserAttributes.ADAPTER.decode(reader);
                        continue;
                    }
                    case 8: {
                        sessionSeq = reader.readVarint32();
                        continue;
                    }
                    case 9: {
                        eventSeq = reader.readVarint32();
                        continue;
                    }
                    case 10: {
                        eventPrev = (PrevEvent) PrevEvent.ADAPTER.decode(reader);
                        continue;
                    }
                    case 11: {
                        purchase = (Purchase2) Purchase2.ADAPTER.decode(reader);
                        continue;
                    }
                    case 12: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        exception = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 13: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        metaBase = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 18: {
                        meta = (Meta) Meta.ADAPTER.decode(reader);
                        continue;
                    }
                    case 14: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        category = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 15: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        firstParam = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 16: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        secondParam = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 17: {
                        // Each tag-17 occurrence appends one entry, so the list order follows the
                        // order on the wire.
                        values.add(KeyValue.ADAPTER.decode(reader));
                        continue;
                    }
                    case 22: {
                        long byteCount = reader.beforeLengthDelimitedScalar();
                        dimensions = reader.source.readUtf8(byteCount);
                        continue;
                    }
                    case 23: {
                        count = reader.readVarint32();
                        continue;
                    }
                    case 24: {
                        firstTime = reader.readVarint64();
                        continue;
                    }
                    case 25: {
                        lastTime = reader.readVarint64();
                        continue;
                    }
                    default: {
                        // The wire encoding of the unknown field picks the raw adapter used both
                        // to read the value and to write it back unchanged under its original tag.
                        int fieldEncoding = reader.nextFieldEncoding;
                        Object value = FieldAdapterRegistry.rawProtoAdapter(fieldEncoding).decode(reader);
                        if (writer == null) {
                            buffer = new BufferSink();
                            writer = new ProtoWriter(buffer);
                        }

                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            FieldAdapterRegistry.rawProtoAdapter(fieldEncoding).encodeWithTag(writer, tag, value);
                        } catch (IOException ioe) {
                            throw new AssertionError();
                        }
                        continue;
                    }
                }
            }
            // endMessage is called before the required-field check, so the reader has finished
            // this message even when the check throws.
            reader.endMessage(token);
            // This is the same required-field rule that build applies, so a decoded event never
            // lacks type, name or time.
            if (type == null
                    || name == null
                    || time == null) {
                // missingRequiredFields 总是抛出异常
                Internal.missingRequiredFields(
                        type, "type",
                        name, "name",
                        time, "time");
                throw null;
            }
            return new Event(type, name, time, systemTime,
                    instanceId, elapsedRealtime, duration,
                    info, app, user, sessionSeq, eventSeq,
                    eventPrev, purchase, exception, metaBase,
                    meta, category, firstParam, secondParam,
                    values, dimensions, count, firstTime, lastTime,
                    buffer != null
                            ? new UnknownFieldSet(buffer.clone().readByteArray())
                            : UnknownFieldSet.EMPTY);
        }

        @Override
        public final void encode(ProtoWriter writer, Object o) {
            Event value = (Event) o;
            EventType.ADAPTER.encodeWithTag(writer, 1, value.type);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time);
            if (value.systemTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 19, value.systemTime);
            }
            if (value.instanceId != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.instanceId);
            }
            if (value.elapsedRealtime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 21, value.elapsedRealtime);
            }
            if (value.duration != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 4, value.duration);
            }
            if (value.info != null) {
                ConfigLoader.ADAPTER.encodeWithTag(writer, 5, value.info);
            }
            if (value.app != null) {
                AppInfo.ADAPTER.encodeWithTag(writer, 6, value.app);
            }
            if (value.user != null) {
                UserAttributes.ADAPTER.encodeWithTag(writer, 7, value.user);
            }
            if (value.sessionSeq != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 8, value.sessionSeq);
            }
            if (value.eventSeq != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 9, value.eventSeq);
            }
            if (value.eventPrev != null) {
                PrevEvent.ADAPTER.encodeWithTag(writer, 10, value.eventPrev);
            }
            if (value.purchase != null) {
                Purchase2.ADAPTER.encodeWithTag(writer, 11, value.purchase);
            }
            if (value.exception != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 12, value.exception);
            }
            if (value.metaBase != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.metaBase);
            }
            if (value.meta != null) {
                Meta.ADAPTER.encodeWithTag(writer, 18, value.meta);
            }
            if (value.category != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.category);
            }
            if (value.firstParam != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 15, value.firstParam);
            }
            if (value.secondParam != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.secondParam);
            }
            // The repeated field is written through the list adapter on every call; an empty list
            // contributes whatever that adapter writes for no entries.
            KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.values);
            if (value.dimensions != null) {
                ProtoAdapter.STRING.encodeWithTag(writer, 22, value.dimensions);
            }
            if (value.count != null) {
                ProtoAdapter.INT32.encodeWithTag(writer, 23, value.count);
            }
            if (value.firstTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 24, value.firstTime);
            }
            if (value.lastTime != null) {
                ProtoAdapter.INT64.encodeWithTag(writer, 25, value.lastTime);
            }
            // Preserved unknown-field bytes are appended after all the known fields, which matches
            // the unknownFields size that encodedSize adds.
            writer.sink.write(value.unknownFields());
        }
    }
}
