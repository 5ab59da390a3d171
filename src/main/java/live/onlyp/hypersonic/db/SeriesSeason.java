/*
 * A season of a series: its number plus its episode list. Ordering, equality and hashing look only
 * at the number, so seasons sort ascending by number and two seasons with the same number count as
 * the same key in sets and maps.
 */
package live.onlyp.hypersonic.db;

import java.io.Serializable;
import java.util.List;

import strings.ByteStringDecoder;

public class SeriesSeason implements Comparable<SeriesSeason>, Serializable {
  public List<SeriesEpisode> episodes;
  public int number;

  @Override
  public int compareTo(SeriesSeason seriesSeason) {
    // Subtraction gives a negative result when this season's number is lower. For example, 2
    // compared with 5 gives -3, so season 2 sorts before season 5.
    return this.number - seriesSeason.getNumber();
  }

  @Override
  public boolean equals(Object o) {
    SeriesSeason seriesSeason = (SeriesSeason) o;
    // Seasons are equal when they are the same object or have the same number, whatever their
    // episode lists hold.
    return super.equals(o) || this.getNumber() == seriesSeason.getNumber();
  }

  @Override
  public int hashCode() {
    // Hashing the number alone keeps hashCode consistent with equals.
    return number;
  }

  public List<SeriesEpisode> getEpisodes() {
    return episodes;
  }

  public int getNumber() {
    return number;
  }

  public void setEpisodes(List<SeriesEpisode> episodes) {
    this.episodes = episodes;
  }

  public void setNumber(int number) {
    this.number = number;
  }

  @Override
  public String toString() {
    // Builds the text from decoded label fragments, the number and the episode list's own string
    // form.
    StringBuilder str = new StringBuilder();
    str.append(ByteStringDecoder.decode(new byte[]{}));
    str.append(ByteStringDecoder.decode(new byte[]{}));
    str.append(number);
    str.append(ByteStringDecoder.decode(new byte[]{}));
    str.append(episodes);
    str.append("");
    return str.toString();
  }
}
