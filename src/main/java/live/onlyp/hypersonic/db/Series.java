/*
 * Holds one series record as plain mutable fields, with a getter and setter for each; there is no
 * logic, validation or derived value.
 */
package live.onlyp.hypersonic.db;

import java.io.Serializable;
import java.util.Date;

/**
 * Every field is a primitive, a String or a Date, so Java serialization can write the whole object
 * without custom code.
 */
public class Series implements Serializable {

    /**
     * id, num and seriesId are three separate int keys: SeriesDao finds a series by each of them
     * through getOne, getOneByNum and getOneBySeriesId.
     */
    private int id;
    private int num;

    private String name;

    private int categoryId;

    /**
     * The only field typed as a Date; releaseDate, by contrast, is kept as a String.
     */
    private Date lastModified;
    private String cover;
    private String plot;
    private String cast;
    private String director;
    private String genre;
    private String releaseDate;
    /**
     * A rating that is never set stays 0.0f; unset numbers default to 0 and unset references to
     * null, and nothing here rejects either.
     */
    private float rating;
    private String backdrop;
    private String trailer;
    private int seriesId;

    public String getBackdrop() {
        return backdrop;
    }

    public String getCast() {
        return cast;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCover() {
        return cover;
    }

    public String getDirector() {
        return director;
    }

    public String getGenre() {
        return genre;
    }

    public int getId() {
        return id;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPlot() {
        return plot;
    }

    public float getRating() {
        return rating;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public String getTrailer() {
        return trailer;
    }

    public void setBackdrop(String backdrop) {
        this.backdrop = backdrop;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }
}
