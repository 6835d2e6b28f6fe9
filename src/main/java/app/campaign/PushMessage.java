/*
 * Holds a push record with a required id and received time, an optional clicked time and any
 * unknown fields carried through unchanged. ADAPTER converts it to and from the protobuf wire
 * format with tags 1, 2 and 3, and equals, hashCode and toString all cover the same three fields
 * plus the unknown fields.
 */
package app.campaign;

import java.io.IOException;

import proto.FieldEncodings;

public final class PushMessage extends ImpressionRule<PushMessage, Object> {

  public static final PushMessageAdapter ADAPTER = new PushMessageAdapter();

  public final String messageId;

  public final Long receivedTime;

  public final Long clickedTime;

  public PushMessage(String messageId, Long receivedTime, Long clickedTime, UnknownFieldSet unknownFields) {
    super(unknownFields);
    this.messageId = messageId;
    this.receivedTime = receivedTime;
    this.clickedTime = clickedTime;
  }

  @Override
  public boolean equals(Object other) {
    boolean isEqual;
    if (other == this) {
      isEqual = true;
    } else if (!(other instanceof PushMessage)) {
      isEqual = false;
    } else {
      PushMessage otherPush = (PushMessage) other;
      // id and received are dereferenced directly because decode never builds a message without
      // them; clicked may be null and is compared with a null-aware helper.
      isEqual = unknownFields().equals(otherPush.unknownFields())
          && messageId.equals(otherPush.messageId)
          && receivedTime.equals(otherPush.receivedTime)
          && Internal.areEqual(clickedTime, otherPush.clickedTime);
    }
    return isEqual;
  }

  @Override
  public int hashCode() {
    // Zero means no hash is cached yet, so it is computed on first use and stored; a hash that
    // really is zero is recomputed on every call.
    int hashCode = this.cachedHashCode;
    if (hashCode == 0) {
      int withFields = unknownFields().hashCode() * 37;
      int withId = androidx.fragment.app.o0_2.c(messageId, withFields, 37);
      hashCode = (37 * (this.receivedTime.hashCode() + withId))
          + (this.clickedTime != null ? this.clickedTime.hashCode() : 0);
      this.cachedHashCode = hashCode;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    StringBuilder sb = android.support.v4.media.c_2.j(", id=");
    sb.append(messageId);
    sb.append(", received=");
    sb.append(receivedTime);
    if (clickedTime != null) {
      sb.append(", clicked=");
      sb.append(clickedTime);
    }
    // The first two characters are replaced by "Push{" and a closing brace is appended; clicked is
    // printed only when it is set.
    return sb.replace(0, 2, "Push{").append('}')
        .toString();
  }

  public static final class PushMessageAdapter extends ProtoAdapter {

    public PushMessageAdapter() {
      super(PushMessage.class, 3);
    }

    @Override
    public int encodedSize(Object message) {
      PushMessage pushMessage = (PushMessage) message;
      int sizeWithFields = ProtoAdapter.STRING.encodedSizeWithTag(1, pushMessage.messageId)
          + ProtoAdapter.LONG.encodedSizeWithTag(2, pushMessage.receivedTime);
      Long clickTime = pushMessage.clickedTime;
      // An absent clicked time adds no bytes at all, and the unknown fields add their raw length.
      return sizeWithFields + (clickTime != null ? ProtoAdapter.LONG.encodedSizeWithTag(3, clickTime) : 0)
          + pushMessage.unknownFields().size();
    }

    @Override
    public Object decode(ProtoReader reader) {
      BufferSink bufferSink = null;
      ProtoWriter unknownFieldsWriter = null;
      Long clickedTime = null;
      long token = reader.beginMessage();
      String str = null;
      Long receivedTime = null;
      while (true) {
        // Reads tags until -1 marks the end; a repeated tag overwrites the earlier value, so the
        // last one wins.
        int tag = reader.nextTag();
        if (tag == -1) {
          break;
        } else if (tag == 1) {
          long length = reader.readLength();
          str = reader.source.readString(length);
        } else if (tag == 2) {
          receivedTime = reader.readLong();
        } else if (tag != 3) {
          int encoding = reader.lastFieldEncoding;
          Object obj = FieldEncodings.adapterFor(encoding).decode(reader);
          if (unknownFieldsWriter == null) {
            bufferSink = new BufferSink();
            unknownFieldsWriter = new ProtoWriter(bufferSink);
          }
          try {
            if (false) {
              throw (IOException) null;
            }
            FieldEncodings.adapterFor(encoding).encodeWithTag(unknownFieldsWriter, tag, obj);
          } catch (IOException e) {
            // Writing into the in-memory buffer is treated as unable to fail.
            throw new AssertionError();
          }
        } else {
          clickedTime = reader.readLong();
        }
      }
      reader.endMessage(token);
      // A missing id or received time ends decoding with an exception, and no message is built.
      if (str == null || receivedTime == null) {
        Internal.missingRequiredFields(str, "id", receivedTime, "received");
        throw null;
      }
      UnknownFieldSet unknownFields;
      if (bufferSink != null) {
        byte[] bytes = bufferSink.clone().readByteArray();
        unknownFields = new UnknownFieldSet(bytes);
      } else {
        unknownFields = UnknownFieldSet.EMPTY;
      }
      return new PushMessage(str, receivedTime, clickedTime, unknownFields);
    }

    @Override
    public void encode(ProtoWriter writer, Object message) {
      PushMessage msg = (PushMessage) message;
      ProtoAdapter.STRING.encodeWithTag(writer, 1, msg.messageId);
      ProtoAdapter.LONG.encodeWithTag(writer, 2, msg.receivedTime);
      if (msg.clickedTime != null) {
        ProtoAdapter.LONG.encodeWithTag(writer, 3, msg.clickedTime);
      }
      // Unknown fields are written last as raw bytes, after the known fields in tag order.
      writer.sink.writeByteString(msg.unknownFields());
    }
  }
}
