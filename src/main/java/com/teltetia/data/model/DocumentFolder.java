package com.teltetia.data.model;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DocumentFolder {
    public List<Folder> papers;

    public List<Folder> getPapers() {
        return papers;
    }

    public void setPapers(List<Folder> papers) {
        this.papers = papers;
    }

}
