/*
 * Immutable record of user profile, session, purchase and custom-value attributes, with a
 * tag-numbered binary form. UserAttributesAdapter.d decodes tags 1 to 27 into locals, appends the
 * repeated tags 15 and 26 to lists, copies any other tag into an unknown-field buffer, and passes
 * everything to the constructor. f writes the fields and the kept unknown bytes back out, and b
 * computes the matching byte size. equals and hashCode both cover every field plus the unknown
 * fields, with the hash cached in the inherited field d. UserAttributesBuilder holds mutable
 * copies of the same fields.
 */
package app.campaign;

import encoding.FieldAdapterRegistry;

import java.io.IOException;
import java.util.List;

public final class UserAttributes extends o_2<UserAttributes, UserAttributes.UserAttributesBuilder> {
    /**
     * Shared adapter used to decode, encode and size instances of this class.
     */
    public static final UserAttributesAdapter ADAPTER = new UserAttributesAdapter();

    /**
     * Tag 1, written with h5_2.g and read with reader.k(); null means the field was absent.
     */
    public final Long installed;

    /**
     * Tag 2, a string read as a length followed by reader.a.a(length).
     */
    public final String referrer;

    /**
     * Tag 13, written with h5_2.e and read with reader.j().
     */
    public final Integer fq7;

    /**
     * Tag 14, same encoding as fq7.
     */
    public final Integer fq30;

    /**
     * Tag 15, repeated: every occurrence decodes one PushMessage and appends it, so order on the
     * wire is kept.
     */
    public final List<PushMessage> pushes;

    /**
     * Tag 16, integer encoding.
     */
    public final Integer sessionTotalCount;

    /**
     * Tag 17, long encoding like installed.
     */
    public final Long sessionTotalDuration;

    /**
     * Tag 18, long encoding.
     */
    public final Long sessionLastTime;

    /**
     * Tag 27, the highest tag, although it sits among the session fields in every method here.
     */
    public final Long sessionStartTime;

    /**
     * Tag 19, long encoding.
     */
    public final Long sessionLastDuration;

    /**
     * Tag 20, string encoding.
     */
    public final String purchaseCurrency;

    /**
     * Tag 3, integer encoding.
     */
    public final Integer purchaseTotalCount;

    /**
     * Tag 21, a double rebuilt from the raw 64 bits returned by reader.i().
     */
    public final Double purchaseTotalPrice;

    /**
     * Tag 4, long encoding.
     */
    public final Long purchaseLastTime;

    /**
     * Tag 22, decoded like purchaseTotalPrice.
     */
    public final Double purchaseLastPrice;

    /**
     * Tag 23, string encoding.
     */
    public final String idfa;

    /**
     * Tag 24, decoded and encoded with the boolean adapter h5_2.d.
     */
    public final Boolean idfaOptout;

    /**
     * Tag 5, string encoding.
     */
    public final String userId;

    /**
     * Tag 6, integer encoding.
     */
    public final Integer userLevel;

    /**
     * Tag 7, integer encoding.
     */
    public final Integer friendCount;

    /**
     * uv1 to uv5 use tags 8 to 12 in that order, all with string encoding.
     */
    public final String uv1;

    public final String uv2;

    public final String uv3;

    public final String uv4;

    public final String uv5;

    /**
     * Tag 26, repeated: each occurrence appends one string.
     */
    public final List<String> tags;

    /**
     * Tag 25, boolean encoding like idfaOptout.
     */
    public final Boolean pushOptout;
    /**
     * The parameter order puts sessionLastDuration before sessionStartTime, unlike the field
     * order, so callers must follow this signature and not the field list.
     */
    public UserAttributes(Long installed, String referrer, Integer fq7, Integer fq30, CopyOnWriteList pushes, Integer sessionTotalCount, Long sessionTotalDuration, Long sessionLastTime, Long sessionLastDuration, Long sessionStartTime, String purchaseCurrency, Integer purchaseTotalCount, Double purchaseTotalPrice, Long purchaseLastTime, Double purchaseLastPrice, String idfa, Boolean idfaOptout, String userId, Integer userLevel, Integer friendCount, String uv1, String uv2, String uv3, String uv4, String uv5, CopyOnWriteList tags, Boolean pushOptout, h1_2 unknownFields) {
        // The unknown fields go to the superclass; b() returns them again for equals, hashCode and
        // the adapter.
        super(unknownFields);
        this.installed = installed;
        this.referrer = referrer;
        this.fq7 = fq7;
        this.fq30 = fq30;
        // Both list arguments go through s4_2.b together with their field name. Every other value
        // is stored exactly as passed, and null means absent.
        this.pushes = s4_2.b("pushes", pushes);
        this.sessionTotalCount = sessionTotalCount;
        this.sessionTotalDuration = sessionTotalDuration;
        this.sessionLastTime = sessionLastTime;
        this.sessionLastDuration = sessionLastDuration;
        this.sessionStartTime = sessionStartTime;
        this.purchaseCurrency = purchaseCurrency;
        this.purchaseTotalCount = purchaseTotalCount;
        this.purchaseTotalPrice = purchaseTotalPrice;
        this.purchaseLastTime = purchaseLastTime;
        this.purchaseLastPrice = purchaseLastPrice;
        this.idfa = idfa;
        this.idfaOptout = idfaOptout;
        this.userId = userId;
        this.userLevel = userLevel;
        this.friendCount = friendCount;
        this.uv1 = uv1;
        this.uv2 = uv2;
        this.uv3 = uv3;
        this.uv4 = uv4;
        this.uv5 = uv5;
        this.tags = s4_2.b("tags", tags);
        this.pushOptout = pushOptout;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof UserAttributes)) {
            return false;
        } else {
            UserAttributes that = (UserAttributes)other;
            // The ternary yields true only when the unknown fields and every field match; the
            // first mismatch short-circuits to false. Nullable values are compared through s4_2.d,
            // while the two lists are called directly and so are taken to be non-null.
            return !this.b().equals(that.b()) || !s4_2.d(this.installed, that.installed) || !s4_2.d(this.referrer, that.referrer) || !s4_2.d(this.fq7, that.fq7) || !s4_2.d(this.fq30, that.fq30) || !this.pushes.equals(that.pushes) || !s4_2.d(this.sessionTotalCount, that.sessionTotalCount) || !s4_2.d(this.sessionTotalDuration, that.sessionTotalDuration) || !s4_2.d(this.sessionLastTime, that.sessionLastTime) || !s4_2.d(this.sessionStartTime, that.sessionStartTime) || !s4_2.d(this.sessionLastDuration, that.sessionLastDuration) || !s4_2.d(this.purchaseCurrency, that.purchaseCurrency) || !s4_2.d(this.purchaseTotalCount, that.purchaseTotalCount) || !s4_2.d(this.purchaseTotalPrice, that.purchaseTotalPrice) || !s4_2.d(this.purchaseLastTime, that.purchaseLastTime) || !s4_2.d(this.purchaseLastPrice, that.purchaseLastPrice) || !s4_2.d(this.idfa, that.idfa) || !s4_2.d(this.idfaOptout, that.idfaOptout) || !s4_2.d(this.userId, that.userId) || !s4_2.d(this.userLevel, that.userLevel) || !s4_2.d(this.friendCount, that.friendCount) || !s4_2.d(this.uv1, that.uv1) || !s4_2.d(this.uv2, that.uv2) || !s4_2.d(this.uv3, that.uv3) || !s4_2.d(this.uv4, that.uv4) || !s4_2.d(this.uv5, that.uv5) || !this.tags.equals(that.tags) || !s4_2.d(this.pushOptout, that.pushOptout)?false:true;
        }
    }

    @Override
    public int hashCode() {
        // the hash is cached in the inherited field d
        int result = this.d;
        // Zero marks a hash not yet computed, so an instance whose hash really comes out as zero
        // recomputes it on every call.
        if(result == 0) {
            // Worked example: unknown fields hashing to 2 give 74; a null installed gives 37 × (74
            // + 0) = 2738; a referrer hashing to 5 then gives 37 × (2738 + 5) = 101491. Overflow
            // simply wraps in int arithmetic.
            result = 37 * this.b().hashCode();
            result = 37 * (result + (this.installed != null ? this.installed.hashCode() : 0));
            result = 37 * (result + (this.referrer != null ? this.referrer.hashCode() : 0));
            result = 37 * (result + (this.fq7 != null ? this.fq7.hashCode() : 0));
            result = 37 * (result + (this.fq30 != null ? this.fq30.hashCode() : 0));
            // The lists are hashed without a null check, matching equals; null scalar fields add
            // 0.
            result = 37 * (result + this.pushes.hashCode());
            result = 37 * (result + (this.sessionTotalCount != null ? this.sessionTotalCount.hashCode() : 0));
            result = 37 * (result + (this.sessionTotalDuration != null ? this.sessionTotalDuration.hashCode() : 0));
            result = 37 * (result + (this.sessionLastTime != null ? this.sessionLastTime.hashCode() : 0));
            result = 37 * (result + (this.sessionStartTime != null ? this.sessionStartTime.hashCode() : 0));
            result = 37 * (result + (this.sessionLastDuration != null ? this.sessionLastDuration.hashCode() : 0));
            result = 37 * (result + (this.purchaseCurrency != null ? this.purchaseCurrency.hashCode() : 0));
            result = 37 * (result + (this.purchaseTotalCount != null ? this.purchaseTotalCount.hashCode() : 0));
            result = 37 * (result + (this.purchaseTotalPrice != null ? this.purchaseTotalPrice.hashCode() : 0));
            result = 37 * (result + (this.purchaseLastTime != null ? this.purchaseLastTime.hashCode() : 0));
            result = 37 * (result + (this.purchaseLastPrice != null ? this.purchaseLastPrice.hashCode() : 0));
            result = 37 * (result + (this.idfa != null ? this.idfa.hashCode() : 0));
            result = 37 * (result + (this.idfaOptout != null ? this.idfaOptout.hashCode() : 0));
            result = 37 * (result + (this.userId != null ? this.userId.hashCode() : 0));
            result = 37 * (result + (this.userLevel != null ? this.userLevel.hashCode() : 0));
            result = 37 * (result + (this.friendCount != null ? this.friendCount.hashCode() : 0));
            result = 37 * (result + (this.uv1 != null ? this.uv1.hashCode() : 0));
            result = 37 * (result + (this.uv2 != null ? this.uv2.hashCode() : 0));
            result = 37 * (result + (this.uv3 != null ? this.uv3.hashCode() : 0));
            result = 37 * (result + (this.uv4 != null ? this.uv4.hashCode() : 0));
            result = 37 * (result + (this.uv5 != null ? this.uv5.hashCode() : 0));
            result = 37 * (result + this.tags.hashCode());
            // The last field is added without a final multiply by 37. A new field needs a step
            // here in the same position as in equals, or equal objects could hash differently.
            result = result + (this.pushOptout != null ? this.pushOptout.hashCode() : 0);
            this.d = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Each present field is appended with a leading ", ", and the first two characters are
        // replaced at the end.
        StringBuilder builder = new StringBuilder();
        if(this.installed != null) {
            builder.append(", installed=");
            builder.append(this.installed);
        }

        if(this.referrer != null) {
            builder.append(", referrer=");
            builder.append(this.referrer);
        }

        if(this.fq7 != null) {
            builder.append(", fq7=");
            builder.append(this.fq7);
        }

        if(this.fq30 != null) {
            builder.append(", fq30=");
            builder.append(this.fq30);
        }

        // Lists are printed only when non-empty, scalars only when non-null, so absent fields
        // leave no trace in the text.
        if(!this.pushes.isEmpty()) {
            builder.append(", pushes=");
            builder.append(this.pushes);
        }

        if(this.sessionTotalCount != null) {
            builder.append(", sessionTotalCount=");
            builder.append(this.sessionTotalCount);
        }

        if(this.sessionTotalDuration != null) {
            builder.append(", sessionTotalDuration=");
            builder.append(this.sessionTotalDuration);
        }

        if(this.sessionStartTime != null) {
            builder.append(", sessionStartTime=");
            builder.append(this.sessionStartTime);
        }

        if(this.sessionLastTime != null) {
            builder.append(", sessionLastTime=");
            builder.append(this.sessionLastTime);
        }

        if(this.sessionLastDuration != null) {
            builder.append(", sessionLastDuration=");
            builder.append(this.sessionLastDuration);
        }

        if(this.purchaseCurrency != null) {
            builder.append(", purchaseCurrency=");
            builder.append(this.purchaseCurrency);
        }

        if(this.purchaseTotalCount != null) {
            builder.append(", purchaseTotalCount=");
            builder.append(this.purchaseTotalCount);
        }

        if(this.purchaseTotalPrice != null) {
            builder.append(", purchaseTotalPrice=");
            builder.append(this.purchaseTotalPrice);
        }

        if(this.purchaseLastTime != null) {
            builder.append(", purchaseLastTime=");
            builder.append(this.purchaseLastTime);
        }

        if(this.purchaseLastPrice != null) {
            builder.append(", purchaseLastPrice=");
            builder.append(this.purchaseLastPrice);
        }

        if(this.idfa != null) {
            builder.append(", idfa=");
            builder.append(this.idfa);
        }

        if(this.idfaOptout != null) {
            builder.append(", idfaOptout=");
            builder.append(this.idfaOptout);
        }

        if(this.userId != null) {
            builder.append(", userId=");
            builder.append(this.userId);
        }

        if(this.userLevel != null) {
            builder.append(", userLevel=");
            builder.append(this.userLevel);
        }

        if(this.friendCount != null) {
            builder.append(", friendCount=");
            builder.append(this.friendCount);
        }

        if(this.uv1 != null) {
            builder.append(", uv1=");
            builder.append(this.uv1);
        }

        if(this.uv2 != null) {
            builder.append(", uv2=");
            builder.append(this.uv2);
        }

        if(this.uv3 != null) {
            builder.append(", uv3=");
            builder.append(this.uv3);
        }

        if(this.uv4 != null) {
            builder.append(", uv4=");
            builder.append(this.uv4);
        }

        if(this.uv5 != null) {
            builder.append(", uv5=");
            builder.append(this.uv5);
        }

        if(!this.tags.isEmpty()) {
            builder.append(", tags=");
            builder.append(this.tags);
        }

        if(this.pushOptout != null) {
            builder.append(", pushOptout=");
            builder.append(this.pushOptout);
        }

        // With only referrer "x" set, the builder holds ", referrer=x", which becomes
        // "User{referrer=x}". With nothing set, the builder is empty and StringBuilder.replace
        // clamps the end to length 0, giving "User{}". Unknown fields are never printed.
        return builder.replace(0, 2, "User{").append('}').toString();
    }

    public static final class UserAttributesAdapter extends h5_2 {
        public UserAttributesAdapter() {
            // Registers the adapter for UserAttributes with the value 3 passed to the superclass.
            super(UserAttributes.class, 3);
        }

        @Override
        public final Object d(p_2 reader) {
            // Both lists are created before the loop so that repeated tags 15 and 26 can keep
            // appending to them.
            CopyOnWriteList pushes = s4_2.a();
            CopyOnWriteList tags = s4_2.a();
            // The token returned by reader.d() is handed back to reader.c() once the end is
            // reached, pairing the two calls around this message.
            long token = reader.d();
            Long installed = null;
            String referrer = null;
            Integer fq7 = null;
            Integer fq30 = null;
            Integer sessionTotalCount = null;
            Long sessionTotalDuration = null;
            Long sessionLastTime = null;
            Long sessionLastDuration = null;
            Long sessionStartTime = null;
            String purchaseCurrency = null;
            Integer purchaseTotalCount = null;
            Double purchaseTotalPrice = null;
            Long purchaseLastTime = null;
            Double purchaseLastPrice = null;
            String idfa = null;
            Boolean idfaOptout = null;
            String userId = null;
            Integer userLevel = null;
            Integer friendCount = null;
            String uv1 = null;
            String uv2 = null;
            String uv3 = null;
            String uv4 = null;
            String uv5 = null;
            Boolean pushOptout = null;
            BufferSink unknownBuffer = null;
            x_2 unknownWriter = null;

            while(true) {
                int tag = reader.g();
                // reader.g() returns -1 once no tags remain; only then is the object built, so
                // fields may arrive in any order.
                if(tag == -1) {
                    reader.c(token);
                    h1_2 unknownFields;
                    // The buffer is cloned before its bytes are taken with k(). When no unknown
                    // tag was seen, the shared h1_2.g value is used and no buffer exists.
                    if(unknownBuffer != null) {
                        BufferSink copy = unknownBuffer.clone();
                        byte[] bytes = copy.k();
                        unknownFields = new h1_2(bytes);
                    } else {
                        unknownFields = h1_2.g;
                    }

                    return new UserAttributes(installed, referrer, fq7, fq30, pushes, sessionTotalCount, sessionTotalDuration, sessionLastTime, sessionLastDuration, sessionStartTime, purchaseCurrency, purchaseTotalCount, purchaseTotalPrice, purchaseLastTime, purchaseLastPrice, idfa, idfaOptout, userId, userLevel, friendCount, uv1, uv2, uv3, uv4, uv5, tags, pushOptout, unknownFields);
                }

                long length;
                // Scalar tags overwrite their local, so the last occurrence wins: tag 5 with "a"
                // and then "b" yields userId "b".
                switch(tag) {
                    case 1:
                        installed = reader.k();
                        break;
                    case 2:
                        length = reader.a();
                        referrer = reader.a.a(length);
                        break;
                    case 3:
                        purchaseTotalCount = reader.j();
                        break;
                    case 4:
                        purchaseLastTime = reader.k();
                        break;
                    case 5:
                        length = reader.a();
                        userId = reader.a.a(length);
                        break;
                    case 6:
                        userLevel = reader.j();
                        break;
                    case 7:
                        friendCount = reader.j();
                        break;
                    case 8:
                        length = reader.a();
                        uv1 = reader.a.a(length);
                        break;
                    case 9:
                        length = reader.a();
                        uv2 = reader.a.a(length);
                        break;
                    case 10:
                        length = reader.a();
                        uv3 = reader.a.a(length);
                        break;
                    case 11:
                        length = reader.a();
                        uv4 = reader.a.a(length);
                        break;
                    case 12:
                        length = reader.a();
                        uv5 = reader.a.a(length);
                        break;
                    case 13:
                        fq7 = reader.j();
                        break;
                    case 14:
                        fq30 = reader.j();
                        break;
                    case 15:
                        pushes.add(PushMessage.ADAPTER.d(reader));
                        break;
                    case 16:
                        sessionTotalCount = reader.j();
                        break;
                    case 17:
                        sessionTotalDuration = reader.k();
                        break;
                    case 18:
                        sessionLastTime = reader.k();
                        break;
                    case 19:
                        sessionLastDuration = reader.k();
                        break;
                    case 20:
                        length = reader.a();
                        purchaseCurrency = reader.a.a(length);
                        break;
                    case 21:
                        // The 64-bit value is reinterpreted bit for bit, not converted; for
                        // example, bits 0x3FF0000000000000 give 1.0.
                        purchaseTotalPrice = Double.longBitsToDouble(reader.i());
                        break;
                    case 22:
                        purchaseLastPrice = Double.longBitsToDouble(reader.i());
                        break;
                    case 23:
                        length = reader.a();
                        idfa = reader.a.a(length);
                        break;
                    case 24:
                        // Booleans go through the same h5_2.d adapter that f uses for tag 24.
                        idfaOptout = (Boolean) h5_2.d.d(reader);
                        break;
                    case 25:
                        pushOptout = (Boolean) h5_2.d.d(reader);
                        break;
                    case 26:
                        length = reader.a();
                        tags.add(reader.a.a(length));
                        break;
                    case 27:
                        sessionStartTime = reader.k();
                        break;
                    default: {
                        // unknown fields are copied into a separate buffer
                        int encoding = reader.h;
                        // reader.h supplies the field's encoding, which picks the adapter that
                        // decodes the value. The same adapter later re-encodes it under the same
                        // tag, so f can write the field back.
                        Object value = FieldAdapterRegistry.b(encoding).d(reader);
                        // The buffer and writer are created on the first unknown tag only, and
                        // then reused for later unknown tags.
                        if(unknownWriter == null) {
                            unknownBuffer = new BufferSink();
                            unknownWriter = new x_2(unknownBuffer);
                        }

                        try {
                            // the adapter does not declare the IOException caught below
                            if(false) {
                                throw (IOException) null;
                            }
                            FieldAdapterRegistry.b(encoding).e(unknownWriter, tag, value);
                        } catch (IOException e) {
                            // An IOException from this write is turned into an AssertionError, so
                            // it is treated as impossible.
                            throw new AssertionError();
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public final void f(x_2 writer, Object value) {
            // Fields are written in declaration order, not tag order; d accepts any order, so both
            // round-trip. Null scalars are skipped entirely.
            UserAttributes user = (UserAttributes) value;
            if(user.installed != null) {
                h5_2.g.e(writer, 1, user.installed);
            }

            if(user.referrer != null) {
                h5_2.k.e(writer, 2, user.referrer);
            }

            if(user.fq7 != null) {
                h5_2.e.e(writer, 13, user.fq7);
            }

            if(user.fq30 != null) {
                h5_2.e.e(writer, 14, user.fq30);
            }

            // The push list is always handed to the repeated adapter from c(), with no null or
            // emptiness check.
            PushMessage.ADAPTER.c().e(writer, 15, user.pushes);
            if(user.sessionTotalCount != null) {
                h5_2.e.e(writer, 16, user.sessionTotalCount);
            }

            if(user.sessionTotalDuration != null) {
                h5_2.g.e(writer, 17, user.sessionTotalDuration);
            }

            if(user.sessionLastTime != null) {
                h5_2.g.e(writer, 18, user.sessionLastTime);
            }

            if(user.sessionStartTime != null) {
                h5_2.g.e(writer, 27, user.sessionStartTime);
            }

            if(user.sessionLastDuration != null) {
                h5_2.g.e(writer, 19, user.sessionLastDuration);
            }

            if(user.purchaseCurrency != null) {
                h5_2.k.e(writer, 20, user.purchaseCurrency);
            }

            if(user.purchaseTotalCount != null) {
                h5_2.e.e(writer, 3, user.purchaseTotalCount);
            }

            if(user.purchaseTotalPrice != null) {
                h5_2.j.e(writer, 21, user.purchaseTotalPrice);
            }

            if(user.purchaseLastTime != null) {
                h5_2.g.e(writer, 4, user.purchaseLastTime);
            }

            if(user.purchaseLastPrice != null) {
                h5_2.j.e(writer, 22, user.purchaseLastPrice);
            }

            if(user.idfa != null) {
                h5_2.k.e(writer, 23, user.idfa);
            }

            if(user.idfaOptout != null) {
                h5_2.d.e(writer, 24, user.idfaOptout);
            }

            if(user.userId != null) {
                h5_2.k.e(writer, 5, user.userId);
            }

            if(user.userLevel != null) {
                h5_2.e.e(writer, 6, user.userLevel);
            }

            if(user.friendCount != null) {
                h5_2.e.e(writer, 7, user.friendCount);
            }

            if(user.uv1 != null) {
                h5_2.k.e(writer, 8, user.uv1);
            }

            if(user.uv2 != null) {
                h5_2.k.e(writer, 9, user.uv2);
            }

            if(user.uv3 != null) {
                h5_2.k.e(writer, 10, user.uv3);
            }

            if(user.uv4 != null) {
                h5_2.k.e(writer, 11, user.uv4);
            }

            if(user.uv5 != null) {
                h5_2.k.e(writer, 12, user.uv5);
            }

            // Tags use the repeated form of the string adapter, also without a null check.
            h5_2.k.c().e(writer, 26, user.tags);
            if(user.pushOptout != null) {
                h5_2.d.e(writer, 25, user.pushOptout);
            }

            // The kept unknown bytes are appended after all known fields, so an unrecognized tag
            // read by d is written out again.
            h1_2 unknownFields = user.b();
            writer.a.i(unknownFields);
        }

        @Override
        public final int b(Object value) {
            UserAttributes user = (UserAttributes) value;
            int size = 0;
            if(user.installed != null) {
                size += h5_2.g.a(1, user.installed);
            }

            if(user.referrer != null) {
                size += h5_2.k.a(2, user.referrer);
            }

            if(user.fq7 != null) {
                size += h5_2.e.a(13, user.fq7);
            }

            if(user.fq30 != null) {
                size += h5_2.e.a(14, user.fq30);
            }

            size += PushMessage.ADAPTER.c().a(15, user.pushes);
            if(user.sessionTotalCount != null) {
                size += h5_2.e.a(16, user.sessionTotalCount);
            }

            if(user.sessionTotalDuration != null) {
                size += h5_2.g.a(17, user.sessionTotalDuration);
            }

            if(user.sessionLastTime != null) {
                size += h5_2.g.a(18, user.sessionLastTime);
            }

            if(user.sessionStartTime != null) {
                size += h5_2.g.a(27, user.sessionStartTime);
            }

            if(user.sessionLastDuration != null) {
                size += h5_2.g.a(19, user.sessionLastDuration);
            }

            if(user.purchaseCurrency != null) {
                size += h5_2.k.a(20, user.purchaseCurrency);
            }

            if(user.purchaseTotalCount != null) {
                size += h5_2.e.a(3, user.purchaseTotalCount);
            }

            if(user.purchaseTotalPrice != null) {
                size += h5_2.j.a(21, user.purchaseTotalPrice);
            }

            if(user.purchaseLastTime != null) {
                size += h5_2.g.a(4, user.purchaseLastTime);
            }

            if(user.purchaseLastPrice != null) {
                size += h5_2.j.a(22, user.purchaseLastPrice);
            }

            if(user.idfa != null) {
                size += h5_2.k.a(23, user.idfa);
            }

            if(user.idfaOptout != null) {
                size += h5_2.d.a(24, user.idfaOptout);
            }

            if(user.userId != null) {
                size += h5_2.k.a(5, user.userId);
            }

            if(user.userLevel != null) {
                size += h5_2.e.a(6, user.userLevel);
            }

            if(user.friendCount != null) {
                size += h5_2.e.a(7, user.friendCount);
            }

            if(user.uv1 != null) {
                size += h5_2.k.a(8, user.uv1);
            }

            if(user.uv2 != null) {
                size += h5_2.k.a(9, user.uv2);
            }

            if(user.uv3 != null) {
                size += h5_2.k.a(10, user.uv3);
            }

            if(user.uv4 != null) {
                size += h5_2.k.a(11, user.uv4);
            }

            if(user.uv5 != null) {
                size += h5_2.k.a(12, user.uv5);
            }

            size += h5_2.k.c().a(26, user.tags);
            if(user.pushOptout != null) {
                size += h5_2.d.a(25, user.pushOptout);
            }

            // f() of the unknown fields adds the size of the bytes that f appends last.
            return user.b().f() + size;
        }
    }

    /**
     * Mutable counterparts of every field. The two lists are final and created up front, so
     * callers add entries to them rather than replace them.
     */
    public static final class UserAttributesBuilder extends o_2.a_2<UserAttributes, UserAttributesBuilder> {
        public Long installed;
        public String referrer;
        public Integer fq7;
        public Integer fq30;
        public final CopyOnWriteList pushes = s4_2.a();
        public Integer sessionTotalCount;
        public Long sessionTotalDuration;
        public Long sessionLastTime;
        public Long sessionStartTime;
        public Long sessionLastDuration;
        public String purchaseCurrency;
        public Integer purchaseTotalCount;
        public Double purchaseTotalPrice;
        public Long purchaseLastTime;
        public Double purchaseLastPrice;
        public String idfa;
        public Boolean idfaOptout;
        public String userId;
        public Integer userLevel;
        public Integer friendCount;
        public String uv1;
        public String uv2;
        public String uv3;
        public String uv4;
        public String uv5;
        public final CopyOnWriteList tags = s4_2.a();
        public Boolean pushOptout;
    }
}
