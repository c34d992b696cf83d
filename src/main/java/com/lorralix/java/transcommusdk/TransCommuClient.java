/*
 * Posts form requests to the TransCommu service and turns its line-based replies into models and
 * maps. Every public method goes through call, which URL-encodes the field values, posts them to
 * baseUrl plus a path, checks the HTTP status and the first reply line, and splits and decodes the
 * rest. A "no" reply becomes null, which callers turn into false, an absent application or an
 * empty map.
 */
package com.lorralix.java.transcommusdk;

import com.lorralix.java.transcommusdk.models.Application;
import com.lorralix.java.transcommusdk.models.Translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HTTP client of the TransCommu service, whose base URL is the system property transcommu.url
 * (this machine by default). Each call posts form fields; the reply's first line is "ok" or "no",
 * and each further line holds URL-encoded fields separated by tabs. An unreachable service gives
 * an IOException, a reply that can't be read a ParseException.
 */
public class TransCommuClient {

  /**
   * Read once when the client is created, so changing the property later only affects clients
   * created after the change.
   */
  private final String baseUrl = System.getProperty("transcommu.url", "http://localhost:8080");

  /**
   * Null when the service knows no application with this code.
   */
  public Application getApplication(String code) throws IOException, ParseException {
    List<String[]> lines = call("application", "code", code);
    if (lines == null) {
      return null;
    }
    List<Translation> sources = new ArrayList<Translation>();
    List<Translation> targets = new ArrayList<Translation>();
    // The first line holds the code and the anonymous flag; each further line is kind, id, name,
    // and any kind other than "source" counts as a target.
    for (String[] line : lines.subList(1, lines.size())) {
      Translation translation = new Translation(Integer.parseInt(line[1]), line[2]);
      (line[0].equals("source") ? sources : targets).add(translation);
    }
    // Boolean.parseBoolean gives false for anything but "true" in any case.
    return new Application(lines.get(0)[0], Boolean.parseBoolean(lines.get(0)[1]),
        sources.toArray(new Translation[0]), targets.toArray(new Translation[0]));
  }

  public boolean logIn(String username, String password) throws IOException, ParseException {
    return call("login", "username", username, "password", password) != null;
  }

  public boolean createAccount(String username, String password, String email, String firstName,
      String lastName) throws IOException, ParseException {
    return call("account", "username", username, "password", password, "email", email,
        "firstName", firstName, "lastName", lastName) != null;
  }

  /**
   * The texts of a translation by their keys, in the service's order.
   */
  public Map<String, String> getTexts(int translationId) throws IOException, ParseException {
    Map<String, String> texts = new LinkedHashMap<String, String>();
    List<String[]> lines = call("texts", "translation", String.valueOf(translationId));
    // A "no" reply gives an empty map instead of null.
    for (String[] line : lines == null ? new ArrayList<String[]>() : lines) {
      // If a key repeats, the later text wins, but the key keeps the position where it first
      // appeared.
      texts.put(line[0], line[1]);
    }
    return texts;
  }

  /**
   * Sends one translated text; null credentials send it anonymously. False when refused.
   */
  public boolean sendText(int translationId, String key, String text, String username,
      String password) throws IOException, ParseException {
    // Null user name and password are sent as empty values.
    return call("text", "translation", String.valueOf(translationId), "key", key, "text", text,
        "username", username, "password", password) != null;
  }

  /**
   * Posts the name and value pairs; gives the reply's lines after "ok", or null after "no".
   */
  private List<String[]> call(String path, String... fields) throws IOException, ParseException {
    StringBuilder body = new StringBuilder();
    // Fields come as name, value pairs; names are used as given, and values are encoded, e.g.
    // ("username", "a b", "password", null) gives "username=a+b&password=".
    for (int i = 0; i < fields.length; i += 2) {
      body.append(i == 0 ? "" : "&").append(fields[i]).append('=')
          .append(fields[i + 1] == null ? "" : URLEncoder.encode(fields[i + 1], "UTF-8"));
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + "/" + path).openConnection();
    // Enabling output makes HttpURLConnection send a POST instead of a GET.
    connection.setDoOutput(true);
    OutputStream out = connection.getOutputStream();
    out.write(body.toString().getBytes("UTF-8"));
    out.close();
    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
      throw new ParseException("Unreadable reply: HTTP " + connection.getResponseCode(), 0);
    }
    BufferedReader reader =
        new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
    // An empty body gives a null status, which the check below rejects.
    String status = reader.readLine();
    List<String[]> lines = new ArrayList<String[]>();
    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
      // The limit -1 keeps trailing empty fields, e.g. "a\t" gives ["a", ""] instead of ["a"].
      String[] values = line.split("\t", -1);
      for (int i = 0; i < values.length; i++) {
        values[i] = URLDecoder.decode(values[i], "UTF-8");
      }
      lines.add(values);
    }
    reader.close();
    // The status is checked only after the body has been read to its end.
    if (!"ok".equals(status) && !"no".equals(status)) {
      throw new ParseException("Unreadable reply: " + status, 0);
    }
    return "ok".equals(status) ? lines : null;
  }
}
