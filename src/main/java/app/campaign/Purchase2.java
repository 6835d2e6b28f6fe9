/*
 * Immutable purchase record with fourteen tagged fields, plus a block of unknown fields passed to
 * the superclass, and the shared adapter that sizes, writes and reads it. Tags 1 to 14 follow the
 * constructor's parameter order. productId (tag 1) is always written and decoding requires it,
 * while the other fields are skipped when null. equals and hashCode cover every field and b(), and
 * hashCode caches its result in the inherited d field. Decoding keeps unrecognized tags by
 * re-encoding them into a buffer that becomes the new instance's unknown-field block.
 */
package app.campaign;

import app.campaign.encoding.FieldAdapterRegistry;

import app.campaign.h1_2;
import app.campaign.h5_2;
import app.campaign.o_2;
import app.campaign.p_2;
import app.campaign.s4_2;
import app.campaign.x_2;

import java.io.IOException;

public final class Purchase2 extends o_2<Purchase2, Object> {
    /**
     * One adapter instance shared by all callers.
     */
    public static final PurchaseAdapter ADAPTER = new PurchaseAdapter();
    public final String campaignId;
    public final String currencyPrice;
    public final Double productPrice;
    public final String productPriceCurrency;
    public final Integer productQuantity;
    public final String productDescription;
    public final String productId;
    public final String productTitle;
    public final String productType;
    public final String receipt;
    public final String signature;
    public final Long transactionDate;
    public final String transactionId;
    public final Integer transactionState;

    /**
     * Parameters run in tag order 1 to 14, not field declaration order, so a new field must go at
     * its tag's position here and in the decoder's final constructor call.
     */
    public Purchase2(String productId, Integer productQuantity, Double productPrice,
                    String productPriceCurrency, String productType, String productTitle,
                    String productDescription, String transactionId, Integer transactionState,
                    Long transactionDate, String campaignId, String currencyPrice, String receipt,
                    String signature, h1_2 unknownFields) {
        super(unknownFields);
        this.productId = productId;
        this.productQuantity = productQuantity;
        this.productPrice = productPrice;
        this.productPriceCurrency = productPriceCurrency;
        this.productType = productType;
        this.productTitle = productTitle;
        this.productDescription = productDescription;
        this.transactionId = transactionId;
        this.transactionState = transactionState;
        this.transactionDate = transactionDate;
        this.campaignId = campaignId;
        this.currencyPrice = currencyPrice;
        this.receipt = receipt;
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof Purchase2)) {
            return false;
        }
        Purchase2 purchase = (Purchase2) other;
        if (b().equals(purchase.b())
                && this.productId.equals(purchase.productId)
                && s4_2.d(this.productQuantity, purchase.productQuantity)
                && s4_2.d(this.productPrice, purchase.productPrice)
                && s4_2.d(this.productPriceCurrency, purchase.productPriceCurrency)
                && s4_2.d(this.productType, purchase.productType)
                && s4_2.d(this.productTitle, purchase.productTitle)
                && s4_2.d(this.productDescription, purchase.productDescription)
                && s4_2.d(this.transactionId, purchase.transactionId)
                && s4_2.d(this.transactionState, purchase.transactionState)
                && s4_2.d(this.transactionDate, purchase.transactionDate)
                && s4_2.d(this.campaignId, purchase.campaignId)
                && s4_2.d(this.currencyPrice, purchase.currencyPrice)
                && s4_2.d(this.receipt, purchase.receipt)
                && s4_2.d(this.signature, purchase.signature)) {
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in d, with 0 meaning not yet computed, so an instance whose hash
        // works out to 0 recomputes it on each call; the fields are final, so a cached value stays
        // valid.
        int i = this.d;
        if (i != 0) {
            return i;
        }
        // Seeded from b().hashCode() times 37 and productId through o0_2.c; each later field, in
        // tag order, is added (null counts as 0) and the running total multiplied by 37, so
        // reordering these steps changes every hash; int overflow simply wraps.
        int result = androidx.fragment.app.o0_2.c(this.productId, b().hashCode() * 37, 37);
        Integer num = this.productQuantity;
        int result2 = ((result + (num != null ? num.hashCode() : 0)) * 37) + ((this.productPrice == null ? 0 : this.productPrice.hashCode()));
        String str = this.productPriceCurrency;
        int result3 = ((result2 * 37) + (str != null ? str.hashCode() : 0)) * 37;
        String str2 = this.productType;
        int result4 = ((result3 + (str2 != null ? str2.hashCode() : 0)) * 37) + ((this.productTitle == null ? 0 : this.productTitle.hashCode()));
        String str3 = this.productDescription;
        int result5 = ((result4 * 37) + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.transactionId;
        int result6 = ((result5 + (str4 != null ? str4.hashCode() : 0)) * 37);
        Integer num2 = this.transactionState;
        int result7 = ((result6 + (num2 != null ? num2.hashCode() : 0)) * 37);
        Long l = this.transactionDate;
        int result8 = ((result7 + (l != null ? l.hashCode() : 0)) * 37);
        String str5 = this.campaignId;
        int result9 = ((result8 + (str5 != null ? str5.hashCode() : 0)) * 37);
        String str6 = this.currencyPrice;
        int result10 = ((result9 + (str6 != null ? str6.hashCode() : 0)) * 37);
        String str7 = this.receipt;
        int result11 = ((result10 + (str7 != null ? str7.hashCode() : 0)) * 37) + ((this.signature == null ? 0 : this.signature.hashCode()));
        this.d = result11;
        return result11;
    }

    @Override
    public final String toString() {
        // Every field, productId included, is appended after a ", " separator; the final replace
        // overwrites the first two characters with "Purchase{", so productId "p1" with quantity 2
        // yields Purchase{productId=p1, productQuantity=2}, and null fields are left out.
        StringBuilder append = android.support.v4.media.c_2.j(", productId=");
        append.append(this.productId);
        if (this.productQuantity != null) {
            append.append(", productQuantity=");
            append.append(this.productQuantity);
        }
        if (this.productPrice != null) {
            append.append(", productPrice=");
            append.append(this.productPrice);
        }
        if (this.productPriceCurrency != null) {
            append.append(", productPriceCurrency=");
            append.append(this.productPriceCurrency);
        }
        if (this.productType != null) {
            append.append(", productType=");
            append.append(this.productType);
        }
        if (this.productTitle != null) {
            append.append(", productTitle=");
            append.append(this.productTitle);
        }
        if (this.productDescription != null) {
            append.append(", productDescription=");
            append.append(this.productDescription);
        }
        if (this.transactionId != null) {
            append.append(", transactionId=");
            append.append(this.transactionId);
        }
        if (this.transactionState != null) {
            append.append(", transactionState=");
            append.append(this.transactionState);
        }
        if (this.transactionDate != null) {
            append.append(", transactionDate=");
            append.append(this.transactionDate);
        }
        if (this.campaignId != null) {
            append.append(", campaignId=");
            append.append(this.campaignId);
        }
        if (this.currencyPrice != null) {
            append.append(", currencyPrice=");
            append.append(this.currencyPrice);
        }
        if (this.receipt != null) {
            append.append(", receipt=");
            append.append(this.receipt);
        }
        if (this.signature != null) {
            append.append(", signature=");
            append.append(this.signature);
        }
        return append.replace(0, 2, "Purchase{").append('}').toString();
    }

    /**
     * The size, write and read methods mirror each other by tag number, so a field added to one
     * must be added to the other two under the same tag.
     */
    public static final class PurchaseAdapter extends h5_2 {
        public PurchaseAdapter() {
            super(Purchase2.class, 3);
        }

        @Override
        public final int b(Object o) {
            Purchase2 purchase = (Purchase2) o;
            return h5_2.k.a(1, purchase.productId)
                    + (purchase.productQuantity != null ? h5_2.e.a(2, purchase.productQuantity) : 0)
                    + (purchase.productPrice != null ? h5_2.j.a(3, purchase.productPrice) : 0)
                    + (purchase.productPriceCurrency != null ? h5_2.k.a(4, purchase.productPriceCurrency) : 0)
                    + (purchase.productType != null ? h5_2.k.a(5, purchase.productType) : 0)
                    + (purchase.productTitle != null ? h5_2.k.a(6, purchase.productTitle) : 0)
                    + (purchase.productDescription != null ? h5_2.k.a(7, purchase.productDescription) : 0)
                    + (purchase.transactionId != null ? h5_2.k.a(8, purchase.transactionId) : 0)
                    + (purchase.transactionState != null ? h5_2.e.a(9, purchase.transactionState) : 0)
                    + (purchase.transactionDate != null ? h5_2.g.a(10, purchase.transactionDate) : 0)
                    + (purchase.campaignId != null ? h5_2.k.a(11, purchase.campaignId) : 0)
                    + (purchase.currencyPrice != null ? h5_2.k.a(12, purchase.currencyPrice) : 0)
                    + (purchase.receipt != null ? h5_2.k.a(13, purchase.receipt) : 0)
                    + (purchase.signature != null ? h5_2.k.a(14, purchase.signature) : 0)
                    + purchase.b().f();
        }

        @Override
        public final void f(x_2 writer, Object o) {
            Purchase2 purchase = (Purchase2) o;
            h5_2.k.e(writer, 1, purchase.productId);
            if (purchase.productQuantity != null) {
                h5_2.e.e(writer, 2, purchase.productQuantity);
            }
            if (purchase.productPrice != null) {
                h5_2.j.e(writer, 3, purchase.productPrice);
            }
            if (purchase.productPriceCurrency != null) {
                h5_2.k.e(writer, 4, purchase.productPriceCurrency);
            }
            if (purchase.productType != null) {
                h5_2.k.e(writer, 5, purchase.productType);
            }
            if (purchase.productTitle != null) {
                h5_2.k.e(writer, 6, purchase.productTitle);
            }
            if (purchase.productDescription != null) {
                h5_2.k.e(writer, 7, purchase.productDescription);
            }
            if (purchase.transactionId != null) {
                h5_2.k.e(writer, 8, purchase.transactionId);
            }
            if (purchase.transactionState != null) {
                h5_2.e.e(writer, 9, purchase.transactionState);
            }
            if (purchase.transactionDate != null) {
                h5_2.g.e(writer, 10, purchase.transactionDate);
            }
            if (purchase.campaignId != null) {
                h5_2.k.e(writer, 11, purchase.campaignId);
            }
            if (purchase.currencyPrice != null) {
                h5_2.k.e(writer, 12, purchase.currencyPrice);
            }
            if (purchase.receipt != null) {
                h5_2.k.e(writer, 13, purchase.receipt);
            }
            if (purchase.signature != null) {
                h5_2.k.e(writer, 14, purchase.signature);
            }
            writer.a.i(purchase.b());
        }

        @Override
        public final Object d(p_2 reader) {
            // Locals by tag: str2 is 1, num 2, d 3, str3 4, str4 5, str5 6, str6 7, str7 8, num2
            // 9, l 10, str8 11, str9 12, str10 13 and str 14; a repeated tag keeps its last value,
            // and a tag never seen stays null.
            String str = null;
            x_2 protoWriter = null;
            // This value is handed back to reader.c after the tag loop, bracketing the message.
            long beginMessage = reader.d();
            BufferSink bufferSink = null;
            String str2 = null;
            Integer num = null;
            Double d = null;
            String str3 = null;
            String str4 = null;
            String str5 = null;
            String str6 = null;
            Integer num2 = null;
            Long l = null;
            String str7 = null;
            String str8 = null;
            String str9 = null;
            String str10 = null;
            while (true) {
                // reader.g() returns -1 when no tags remain, the loop's normal exit.
                int nextTag = reader.g();
                int tag = nextTag;
                if (nextTag == -1) {
                    break;
                }
                switch (tag) {
                    case 1: {
                        // The number from reader.a() is passed to reader.a.a as the length of the
                        // string to read; every string tag below follows the same two steps.
                        long length = reader.a();
                        str2 = reader.a.a(length);
                        break;
                    }
                    case 2:
                        num = reader.j();
                        break;
                    case 3:
                        // Tag 3 arrives as 64 raw bits reinterpreted as an IEEE 754 double, e.g.
                        // bits 0x3FF0000000000000 give 1.0.
                        d = Double.longBitsToDouble(reader.i());
                        break;
                    case 4: {
                        long length = reader.a();
                        str3 = reader.a.a(length);
                        break;
                    }
                    case 5: {
                        long length = reader.a();
                        str4 = reader.a.a(length);
                        break;
                    }
                    case 6: {
                        long length = reader.a();
                        str5 = reader.a.a(length);
                        break;
                    }
                    case 7: {
                        long length = reader.a();
                        str6 = reader.a.a(length);
                        break;
                    }
                    case 8: {
                        long length = reader.a();
                        str7 = reader.a.a(length);
                        break;
                    }
                    case 9:
                        num2 = reader.j();
                        break;
                    case 10:
                        l = reader.k();
                        break;
                    case 11: {
                        long length = reader.a();
                        str8 = reader.a.a(length);
                        break;
                    }
                    case 12: {
                        long length = reader.a();
                        str9 = reader.a.a(length);
                        break;
                    }
                    case 13: {
                        long length = reader.a();
                        str10 = reader.a.a(length);
                        break;
                    }
                    case 14: {
                        long length = reader.a();
                        str = reader.a.a(length);
                        break;
                    }
                    default:
                        // unknown fields are kept so they survive re-encoding
                        int i = reader.h;
                        Object decode = FieldAdapterRegistry.forEncoding(i).d(reader);
                        // The buffer and its writer are created on the first unknown tag only, so
                        // a message without one allocates nothing and leaves bufferSink null.
                        if (protoWriter == null) {
                            bufferSink = new BufferSink();
                            protoWriter = new x_2(bufferSink);
                        }
                        try {
                            FieldAdapterRegistry.forEncoding(i).e(protoWriter, tag, decode);
                            break;
                        } catch (IOException e) {
                            // An IOException from this write is rethrown as an unchecked
                            // AssertionError, so decode never reports it as an IOException.
                            throw new AssertionError();
                        }
                }
            }
            reader.c(beginMessage);
            // A missing productId ends decoding with an exception: s4_2.c is called with the field
            // name, and if it returns, throw null raises a NullPointerException.
            if (str2 == null) {
                s4_2.c(str2, "productId");
                throw null;
            }
            h1_2 unknownFields;
            // Unknown fields are read from a clone of the buffer; if none were seen, the shared
            // h1_2.g value is used instead.
            if (bufferSink != null) {
                unknownFields = new h1_2(bufferSink.clone().readBytes());
            } else {
                unknownFields = h1_2.g;
            }
            // Arguments follow the constructor's tag order, ending with signature (str) and the
            // unknown fields.
            return new Purchase2(str2, num, d, str3, str4, str5, str6, str7, num2, l, str8, str9, str10, str, unknownFields);
        }
    }
}
