/*
 * Plain holder for one timeline entry. All fields are public strings that start as null, and the
 * setters only assign them.
 */
package app.request.model;

/**
 * One activity (timeline) entry of a request.
 */
public class ActivityItem {
    /**
     * url, createdAt, dateTime, id and itemId have no setters, so callers assign them directly.
     * Nothing here parses the dates, durations or sizes; all stay raw text.
     */
    public String date, url, status, description, remarks,
            urlParam, createdAt, dateTime, id, itemId, title, codeValue, type, duration, tag, distance,
            weight, size, format;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUrlParam(String urlParam) {
        this.urlParam = urlParam;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
