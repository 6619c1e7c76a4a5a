/*
 * Saves and loads a MyPaperData as a mypaper element with one paper child per wallpaper, each
 * carrying id, unread, exist and staticbg attributes; parsing keys each entry by its id.
 */
package com.fenrovel.xml.document.parser.user;

import com.fenrovel.common.data.simple.local.MyPaperData;
import com.fenrovel.common.data.simple.local.WallpaperLocalData;
import com.fenrovel.common.data.simple.util.ListMap;
import com.fenrovel.xml.document.parser.UserDocumentParser;
import com.fenrovel.xml.packet.ParallelPacket;
import com.fenrovel.xml.packet.exception.IQBufferException;
import com.fenrovel.xml.vtd.VTDNavParser;
import com.fenrovel.xml.vtd.exception.VTDNavParserException;

public class MyPaperParser extends UserDocumentParser<MyPaperData> {

    @Override
    protected String doFormat(MyPaperData t) throws IQBufferException {
	ParallelPacket packet = new ParallelPacket();
	packet.appendTag("mypaper");
	ListMap<WallpaperLocalData> localMap = t.getLocalMap();
	// Entries are written in the order of the ListMap's key list; the map key itself is not
	// written, only the item's id.
	for (String key : localMap.getKeyList()) {
	    WallpaperLocalData wallpaperLocalData = localMap.getValue(key);
	    packet.appendTag("paper");
	    packet.appendAttribute("id", wallpaperLocalData.getId());
	    packet.appendAttribute("unread", wallpaperLocalData.getUnread());
	    packet.appendAttribute("exist", wallpaperLocalData.getExist());
	    packet.appendAttribute("staticbg", wallpaperLocalData.getStaticbg());
	    // Closing each paper makes the next one a sibling rather than a nested child.
	    packet.closeCurrentTag();
	}
	return packet.toXml();
    }

    @Override
    protected MyPaperData doParse(byte[] contents) throws VTDNavParserException {
	MyPaperData data = new MyPaperData();
	ListMap<WallpaperLocalData> localMap = data.getLocalMap();
	// Null contents give an empty MyPaperData, not null.
	if (contents == null) {
	    return data;
	}
	VTDNavParser parser = formatParser(contents);
	if (parser.toFirstChild("paper")) {
	    do {
		WallpaperLocalData wallpaperLocalData = new WallpaperLocalData();
		wallpaperLocalData.setId(parser.getAttribute("id"));
		wallpaperLocalData.setUnread(parser.getAttribute("unread"));
		wallpaperLocalData.setExist(parser.getAttribute("exist"));
		wallpaperLocalData.setStaticbg(parser.getAttribute("staticbg"));
		// Example: <paper id="7" unread="1" exist="1" staticbg="0"/> becomes one
		// WallpaperLocalData stored under key "7".
		localMap.add(wallpaperLocalData.getId(), wallpaperLocalData);
	    } while (parser.toNext("paper"));
	    parser.toParent();
	}
	return data;
    }
}
