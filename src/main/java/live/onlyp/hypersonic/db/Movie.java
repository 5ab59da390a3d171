/*
 * Holds one movie record as a mutable Serializable bean of ids, numeric metadata and text fields,
 * with plain getters and setters. Only getClearName derives anything: on each call it builds a
 * display name from the stored name through a fixed chain of regex replacements, without changing
 * the field.
 */
package live.onlyp.hypersonic.db;

import java.io.Serializable;
import java.util.Date;

import strings.ByteStringDecoder;

/**
 * Every field type (int, float, Date, String) is serializable, so Java serialization can write a
 * whole Movie. A field of a non-serializable type would make that fail with
 * NotSerializableException.
 */
public class Movie implements Serializable {
    private int streamId;

    private int categoryId;

    private int num;
    private int id;
    /**
     * Stays null until setAdded is called. Fields of type int and float start at 0.
     */
    private Date added;
    private float rating;
    private String name;
    private String cover;

    private String containerExtension;

    public Date getAdded() {
        return added;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Each replaceAll treats its first argument as a regular expression and its second as a
     * replacement string, in which $ and backslash have special meaning. The calls run in order on
     * the output of the one before, so a later pattern sees text that earlier steps have already
     * rewritten. Reordering the calls can change the result. The strings are decoded again on
     * every call, and nothing is cached. An unset name throws NullPointerException.
     */
    public String getClearName() {
        return name.replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}))
                .replaceAll(ByteStringDecoder.decode(new byte[]{}), ByteStringDecoder.decode(new byte[]{}));
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public float getRating() {
        return rating;
    }

    public int getStreamId() {
        return streamId;
    }

    public void setAdded(Date added) {
        this.added = added;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }
}
