/*
 * Builds a complete HTML consent form as one String, with names and today's date filled in, in one
 * of five fixed language variants. getCGU is the entry point. It reads the clock once and formats
 * the date, runs the three name arguments through escapeHtml, then picks a template by the leading
 * letters of the language code and joins the literal markup around those values. addAnnexe turns
 * the optional annex argument into the block placed just after the dated signature line. All three
 * methods are static and the class keeps no fields, so calls share no state and can be made in any
 * order.
 */
package com.teltetia.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A holder for static helpers only: it declares no fields and no constructor. Java's implicit
 * public no-argument constructor therefore exists, but an instance would carry nothing, and both
 * public methods are called through the class name. escapeHtml is private and its only caller is
 * getCGU. A change to its escaping rules therefore only has to be checked against the five
 * templates in this class, where every name value passes through it exactly once before insertion.
 */
public class CGU
{
	/**
	 * Returns the HTML fragment that getCGU places right after the dated signature paragraph in
	 * every variant. With no annex it still yields one line break, so the signature is followed by
	 * a small gap either way. A present annex is framed by two break tags on each side to set it
	 * apart from the signature and the closing tags. Because it is public and static, other code
	 * can build the same fragment on its own, and its result depends only on the argument, never
	 * on the time or language.
	 */
	public static String addAnnexe( String annexe )
	{
		// The null test must come first. The || operator short-circuits, so isEmpty is only called
		// on a non-null reference and no NullPointerException can arise here. isEmpty checks
		// nothing but length zero, so an annex made of spaces or a lone newline counts as real
		// content and gets wrapped. For example, a single space returns the two opening break
		// tags, the space and the two closing break tags, 21 characters in all, rather than the
		// four-character "<br>".
		if( null == annexe ||  annexe.isEmpty() )
			return "<br>";
		
		// Joins the annex between the two pairs of break tags exactly as received. Worked example:
		// an annex of Note yields </br></br>Note</br></br>, which is 4 characters of content plus
		// 20 characters of tags, 24 in all. The annex does not pass through escapeHtml on its way
		// here, so any tags inside it are kept and the annex can carry its own formatting. The
		// fragment is placed directly before the closing body tag in four variants, and before
		// four empty paragraphs in the English one.
		return "</br></br>"+annexe+"</br></br>";
	}
	
	/**
	 * Turns caller text into HTML that displays as written instead of being parsed as tags or
	 * character references. It replaces the five characters that carry meaning in HTML markup with
	 * references and copies every other character as is. Accented letters and other non-ASCII text
	 * therefore stay literal and rely on the page being delivered as UTF-8, as each template's
	 * meta tag declares. Worked example: Tom & "Jo" <Kid's> becomes Tom &amp; &quot;Jo&quot;
	 * &lt;Kid&#39;s&gt;. Calling it again on its own output would escape every ampersand a second
	 * time, turning &amp; into &amp;amp;.
	 */
	private static String escapeHtml( String text )
	{
		// Null is handed back as null instead of throwing, so getCGU can pass every name through
		// without checking it first. String concatenation in the templates then prints such a
		// value as the four letters null wherever that name appears, twice for fullname and three
		// times for structurename. An empty string skips this branch, makes a builder of capacity
		// zero, never enters the loop body and returns an empty string.
		if( null == text )
			return null;
		
		// The starting capacity is only a hint. Each escaped character adds up to five more
		// characters, and the builder grows as needed; for example "A&B" becomes "A&amp;B", 7
		// characters.
		StringBuilder sb = new StringBuilder( text.length() );
		// The input is scanned once, character by character, so an '&' produced by an earlier
		// replacement is never escaped a second time. For example "<" gives "&lt;", not
		// "&amp;lt;".
		for( char c : text.toCharArray() )
		{
			// The switch compares each UTF-16 code unit with exactly five constant cases.
			// Characters outside the Basic Multilingual Plane arrive as two surrogate code units,
			// and neither unit matches a case. Both fall to the default branch and are appended in
			// their original order, so the pair stays intact and emoji or rare letters in a name
			// survive unchanged. Adding or removing a case here changes how all three name fields
			// are rendered in every template at once.
			switch( c )
			{
				// A raw less-than sign would open a tag. A name typed as <b>Ann</b>, 10 characters
				// long, becomes &lt;b&gt;Ann&lt;/b&gt;, 22 characters long. The page then shows
				// the angle brackets as text rather than turning the rest of the paragraph bold.
				// Each < adds three characters to the output.
				case '<': sb.append( "&lt;" ); break;
				// Greater-than is escaped as well, so both brackets of a typed tag are shown
				// literally and the output never holds a bare bracket taken from caller text. Each
				// > grows the text by three characters, since &gt; is four characters long and
				// replaces one.
				case '>': sb.append( "&gt;" ); break;
				// The ampersand begins every character reference. A raw & followed by letters and
				// a semicolon, such as a name containing &copy;, would otherwise render as a
				// symbol. Escaping it gives &amp;copy;, which displays the original six
				// characters. Each & adds four characters to the output.
				case '&': sb.append( "&amp;" ); break;
				// The double quote is escaped so the same output could also sit inside a
				// double-quoted attribute value without ending it. The templates insert values
				// only as element text between bold or font tags, where &quot; simply renders as a
				// quote mark, so a name such as Ann "Nan" Lee shows exactly as typed.
				case '"': sb.append( "&quot;" ); break;
				// The numeric entity is used for the apostrophe because "&apos;" is not defined in
				// HTML 4, which the templates declare as their doctype.
				case '\'': sb.append( "&#39;" ); break;
				// All other characters, including accented letters, digits, spaces, tabs and line
				// breaks, are appended unchanged. A newline inside a name therefore renders as
				// ordinary white space in the HTML, not as a visible line break. Leading and
				// trailing spaces are kept in the string, though the browser collapses them with
				// the spaces the templates already place around each value.
				default: sb.append( c );
			}
		}
		// toString creates a new String holding the escaped text, which the caller then owns. The
		// builder is a local variable created per call, so concurrent callers of getCGU never
		// share it, and the method needs no locking even though it is static.
		return sb.toString();
	}
	
	/**
	 * Returns one whole HTML page as a String. It writes nothing to a file, and its only side
	 * effect is the time printed to standard output. The language argument selects the variant by
	 * prefix: fr, es, de and pt each have their own template. Anything else, including en, an
	 * empty string or an upper-case code such as FR, gets the English page, because startsWith is
	 * case-sensitive. A null language throws NullPointerException at the first startsWith call,
	 * after the clock read and escaping have run.
	 */
	public static String getCGU(String language,String fullname,String childname,String structurename,String annex)
	{
		// Calendar.getInstance creates a calendar for the default time zone and locale, set to the
		// current moment, and getTime returns that moment as a Date. The clock is read once here,
		// so the time printed below and the date written into the form come from the same instant,
		// even if the call runs across midnight. Tests that need a fixed date cannot inject one,
		// since the instant is taken inside the method.
		Date currentTime = Calendar.getInstance().getTime();
		
		// Writes the raw instant to standard output on every call, through Date's toString, which
		// renders the moment in the JVM default time zone. It has no effect on the returned HTML.
		// Under many concurrent calls these lines interleave in the console in whatever order the
		// threads reach this statement.
		System.out.println("Current time => " + currentTime);
		
		
		// Formats the signing date as a two-digit day, the abbreviated month name and a four-digit
		// year, joined by hyphens. A single-digit day such as 7 is padded to 07, and MMM yields a
		// short month name, for example Mar in an English locale. The month text follows the JVM
		// default locale and time zone, not the language argument, so a French page can carry an
		// English month abbreviation. A new SimpleDateFormat is built per call because that class
		// keeps mutable state and is not safe to share across threads unguarded.
		String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(currentTime);
		
		// Each name is escaped once, before any template is built, by overwriting the parameter,
		// and every later use in the chosen branch reads the escaped value. Escaping must happen
		// exactly once: escaping again inside a template would double-encode, and a name holding &
		// would then show as &amp; on the page. Worked example: a fullname of Smith & Jones
		// becomes Smith &amp; Jones and displays as Smith & Jones, both in the opening declaration
		// and after the date on the last line.
		fullname = escapeHtml( fullname );
		// childname is inserted once in each template, in bold italic text between dotted fillers
		// in the declaration sentence. Escaping it here means a child's name containing <, >, &, a
		// quote or an apostrophe is displayed literally rather than altering the surrounding
		// markup. A null childname stays null and prints as the word null in that sentence.
		childname = escapeHtml( childname );
		// structurename is inserted three times in each of the five templates, so escaping it once
		// here covers all fifteen uses in the code. The date string is not escaped because its
		// text comes from the formatter rather than from the caller. annex is not escaped here; it
		// goes straight to addAnnexe when the chosen template is built.
		structurename = escapeHtml( structurename );
				
		//
		// French
		//
		if( language.startsWith( "fr" ) )
		{
			// French variant, chosen for any code starting with fr, such as fr, fr-FR or fr_CA.
			// Its layout differs from the other four. The introductory notice sits in a section
			// div, the signature block starts a new printed page through page-break-before, and
			// paragraphs carry no western class. fullname appears in the opening declaration and
			// again after the date; structurename appears three times and childname once. The
			// annex block follows the dated line, and the body closes right after it. Wording
			// changes must be repeated in every branch, since each holds its own full copy.
			return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" + 
					"<HTML>\n" + 
					"<HEAD>\n" + 
					"\t<META HTTP-EQUIV=\"CONTENT-TYPE\" CONTENT=\"text/html; charset=utf-8\">\n" + 
					"\t<TITLE></TITLE>\n" + 
					"\t<META NAME=\"GENERATOR\" CONTENT=\"LibreOffice 4.1.6.2 (Linux)\">\n" + 
					"\t<META NAME=\"AUTHOR\" CONTENT=\"Windows User\">\n" + 
					"\t<META NAME=\"CREATED\" CONTENT=\"20210128;174600000000000\">\n" + 
					"\t<META NAME=\"LinksUpToDate\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ScaleCrop\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ShareDoc\" CONTENT=\"false\">\n" + 
					"\t<STYLE TYPE=\"text/css\">\n" + 
					"\t<!--\n" + 
					"\t\t@page { margin-left: 0.99in; margin-right: 0.98in; margin-top: 1in; margin-bottom: 1in }\n" + 
					"\t\tP { margin-bottom: 0.08in; direction: ltr; widows: 2; orphans: 2 }\n" + 
					"\t-->\n" + 
					"\t</STYLE>\n" + 
					"</HEAD>\n" + 
					"<BODY LANG=\"fr-FR\" DIR=\"LTR\">\n" + 
					"<DIV ID=\"TextSection\" DIR=\"LTR\">\n" + 
					"\t<P STYLE=\"margin-right: 0.94in; margin-bottom: 0in; line-height: 109%\">\n" + 
					"\t<FONT FACE=\"Roboto, serif\">AUTORISATION DE PRISE DE VUE ET DE\n" + 
					"\tDIFFUSION POUR MINEUR / MAJEUR PROTEGE AU SEIN DE ACME CORP</FONT></P>\n" + 
					"\t<P STYLE=\"margin-bottom: 0in; line-height: 0.14in\"><BR>\n" + 
					"\t</P>\n" + 
					"\t<P STYLE=\"margin-bottom: 0in; line-height: 0.2in\"><BR>\n" + 
					"\t</P>\n" + 
					"\t<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 107%\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">TELTETIA\n" + 
					"\tet FAMILIZZ sont des applications Logicielles fermées inaccessibles\n" + 
					"\taux personnes non-enregistrées. Un identifiant et un mot de passe\n" + 
					"\tsont nécessaires pour accéder à leurs contenus. Toutefois, nul ne\n" + 
					"\tpeut publier sur le web ou sur tout autre support de communication\n" + 
					"\taccessible au public, une photographie, un film ou plus largement un\n" + 
					"\tcontenu permettant d’identifier un enfant, ou un majeur protégé\n" + 
					"\tsans l’autorisation des personnes autorisées à la donner pour\n" + 
					"\tlui. TELTETIA, bien que très sécurisé est également soumis à ces\n" + 
					"\trègles légales. Pour permettre aux familles ou aux proches de\n" + 
					"\tprofiter pleinement de ses formidables fonctionnalités et découvrir\n" + 
					"\tle quotidien des enfants accueillis quand vous êtes absents, la\n" + 
					"\tprésente autorisation est donc indispensable. </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 10pt\"><U><B>Sans\n" + 
					"\telle, aucun contenu</B></U></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">\n" + 
					"\t</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 10pt\"><U><B>permettant\n" + 
					"\tl’identification de l’enfant ou d’un majeur protégé concerné\n" + 
					"\tne pourra être mis en ligne.</B></U></FONT></FONT></P>\n" + 
					"\t<P STYLE=\"margin-bottom: 0in; line-height: 0.14in\"><BR>\n" + 
					"\t</P>\n" + 
					"\t<P STYLE=\"margin-bottom: 0in; line-height: 0.25in\"><BR>\n" + 
					"\t</P>\n" + 
					"\t<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\">-------------------------------------------------------------------------------------------------</FONT></P>\n" + 
					"</DIV>\n" + 
					"<P STYLE=\"margin-bottom: 0in; page-break-before: always\"><A NAME=\"page8\"></A>\n" + 
					"<FONT FACE=\"Roboto, serif\">Je soussigné </FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026.</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"</FONT><FONT FACE=\"Roboto, serif\"><I><B>" + fullname+ "</B></I></FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.01in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><I><B>\n" + 
					"</B></I></FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026\u2026,</I></FONT><FONT FACE=\"Roboto, serif\"><I><B>\n" + 
					"</B></I></FONT><FONT FACE=\"Roboto, serif\">déclare disposer de\n" + 
					"l’autorité parentale/juridique me permettant d’autoriser</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\">seul la\n" + 
					"diffusion des contenus concernant </FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026.</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"</FONT><FONT FACE=\"Roboto, serif\"><I><B> " + childname  +" </B></I></FONT><FONT FACE=\"Roboto, serif\"> </FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026\u2026</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"sur</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\">Teltetia\n" + 
					"et/ou Familizz.</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.17in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">J’autorise\n" + 
					"cette diffusion à titre gratuit pour l’ensemble de la période\n" + 
					"d’accueil au sein de </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 10pt\"><I><B>\u2026\u2026.\n" + 
					"</B></I></FONT></FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.02in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><I><B> \n" + 
					structurename+"</B>-----</I></FONT><FONT FACE=\"Roboto, serif\">dans\n" + 
					" le strict cadre des conditions générales d’utilisation de Teltetia\n" + 
					"et/ou</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\">Familizz.</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.18in\"><BR>\n" + 
					"</P>\n" + 
					"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 104%\"><FONT FACE=\"Roboto, serif\">Je\n" + 
					"reconnais être informé(e) que l’acceptation de ces conditions\n" + 
					"générales est indissociable de la présente autorisation de\n" + 
					"diffusion. A défaut d’accepter le contenu de l’un ou l’autre\n" + 
					"de ces documents et d’y souscrire, l’accès à Teltetia et/ou\n" + 
					"Familizz ne pourra être accordé.</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.16in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\">Je relève\n" + 
					"et garantie </FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026.</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"</FONT><FONT FACE=\"Roboto, serif\"><I><B>"+ structurename + "</B></I></FONT><FONT FACE=\"Roboto, serif\"> </FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026\u2026</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"contre toute conséquence de quelque</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.01in\"><BR>\n" + 
					"</P>\n" + 
					"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 103%\"><FONT FACE=\"Roboto, serif\">nature\n" + 
					"qu’elle soit susceptible de générer un recours ou une action\n" + 
					"émanant de(s) personne(s) en droit de s’opposer à la délivrance\n" + 
					"de la présente autorisation.</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.16in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\">A ce titre,\n" + 
					"</FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026.</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"</FONT><FONT FACE=\"Roboto, serif\"><I><B> "+ structurename +"</B></I></FONT><FONT FACE=\"Roboto, serif\"><I>\u2026\u2026\u2026</I></FONT><FONT FACE=\"Roboto, serif\">\n" + 
					"vous rappelle que concernant les enfants l’accord</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.01in\"><BR>\n" + 
					"</P>\n" + 
					"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in; line-height: 103%\"><FONT FACE=\"Roboto, serif\">de\n" + 
					"l’ensemble des titulaires de l’autorité parentale est requis en\n" + 
					"cas de séparation de fait ou de droit de ces derniers dans le cas\n" + 
					"d’une délivrance d’autorisation concernant des enfants.</FONT></P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.14in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in; line-height: 0.21in\"><BR>\n" + 
					"</P>\n" + 
					"<P STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><I><B>"+ date +" "+ fullname +"</B></I></FONT></P>\n" + addAnnexe( annex ) + 
					"</BODY>\n" + 
					"</HTML>"; 
		}
		
		
		//
		// Spanish
		//
		if( language.startsWith( "es" ) )
		{
			// Spanish variant, matched by any code beginning with es. Its stylesheet sets
			// paragraphs and the western class to an 8px font. The visible text sits inside FONT
			// elements with an inline 11pt size, and that inner size is the one applied to the
			// text. The head also carries several document-property meta tags with blank or
			// placeholder values, which do not affect rendering. Inserted values follow the shared
			// pattern: fullname twice, childname once, structurename three times, then the dated
			// line, the annex block and the closing tags.
			return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" + 
					"<HTML>\n" + 
					"<HEAD>\n" + 
					"\t<META HTTP-EQUIV=\"CONTENT-TYPE\" CONTENT=\"text/html; charset=utf-8\">\n" + 
					"\t<TITLE> </TITLE>\n" + 
					"\t<META NAME=\"CHANGED\" CONTENT=\"20210128;164500000000000\">\n" + 
					"\t<META NAME=\"CLASSIFICATION\" CONTENT=\" \">\n" + 
					"\t<META NAME=\"DESCRIPTION\" CONTENT=\" \">\n" + 
					"\t<META NAME=\"KEYWORDS\" CONTENT=\", \">\n" + 
					"\t<META NAME=\"AppVersion\" CONTENT=\"16.0000\">\n" + 
					"\t<META NAME=\"HyperlinksChanged\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"LinksUpToDate\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ScaleCrop\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ShareDoc\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"category\" CONTENT=\"\">\n" + 
					"\t<STYLE TYPE=\"text/css\">\n" + 
					"\t<!--\n" + 
					"\t\t@page { margin: 0.98in }\n" + 
					"\t\tP { margin-bottom: 0.08in; direction: ltr; widows: 2; orphans: 2;  font-size: 8px;}\n" + 
					"\t\tP.western { font-family: \"Courier\", serif ; font-size: 8px}\n" + 
					"\t\tP.cjk { so-language: ja-JP }\n" + 
					"\t\tP.ctl { font-family:  }\n" + 
					"\t\tA:link { color: #0563c1; so-language: zxx }\n" + 
					"\t-->\n" + 
					"\t</STYLE>\n" + 
					"</HEAD>\n" + 
					"<BODY LANG=\"es-ES\" LINK=\"#0563c1\" DIR=\"LTR\">\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>TELTETIA\n" + 
					"- FAMILIZZ</B></U></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>CONDICIONES\n" + 
					"GENERALES DE USO </B></U></FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.21in; border-top: none; border-bottom: 1.00pt solid #4472c4; border-left: none; border-right: none; padding-top: 0in; padding-bottom: 0.06in; padding-left: 0in; padding-right: 0in\">\n" + 
					"<FONT COLOR=\"#323e4f\"><FONT FACE=\"Abadi MT Condensed Extra Bold, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">ANEXOS</FONT></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">AUTORIZACIÓN\n" + 
					"DE TOMA DE IMÁGENES Y DIFUSIÓN PARA MENORES/ADULTOS PROTEGIDOS</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">EN\n" + 
					"ACME CORP</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">TELTETIA\n" + 
					"y FAMILIZZ son aplicaciones informáticas cerradas e inaccesibles\n" + 
					"para aquellas personas que no estén registradas. Se requieren un\n" + 
					"nombre usuario y una contraseña para acceder a su contenido. No\n" + 
					"obstante, no podrá publicarse ninguna información en Internet o en\n" + 
					"ningún otro soporte de comunicación accesible al público, así\n" + 
					"como ninguna fotografía, vídeo o, de forma más generalizada,\n" + 
					"ningún contenido que permita identificar a un menor o a un adulto\n" + 
					"protegido sin el consentimiento de las personas autorizadas a\n" + 
					"proporcionar dicho contenido en su nombre. TELTETIA, además de estar\n" + 
					"bien protegido, también está sujeto a estas normas legales. Para\n" + 
					"permitir a las familias o a los allegados beneficiarse plenamente de\n" + 
					"sus fantásticas funcionalidades y conocer el día a día de los\n" + 
					"niños atendidos cuando está ausente, la presente autorización\n" + 
					"resulta, por tanto, indispensable. </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>Sin\n" + 
					"este documento, no podrá publicarse en línea ningún contenido que\n" + 
					"permita la identificación del menor o del adulto protegido en\n" + 
					"cuestión.</B></U></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">-------------------------------------------------------------------------------------------------</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Yo,\n" + 
					"el abajo firmante, </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					fullname+"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026,\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">declaro\n" + 
					"disponer de la autoridad parental/jurídica que me permite autorizar\n" + 
					"únicamente la difusión del contenido que concierne a </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					childname +"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
					"\u2026\u2026\u2026 </I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">en\n" + 
					"Teltetia y/o Familizz.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Autorizo\n" + 
					"esta difusión a título gratuito durante todo el período de cuidado\n" + 
					"en </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\u2026\u2026.\n" + 
					structurename+"\u2026\u2026\u2026</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">estrictamente\n" + 
					"con arreglo a las condiciones generales de uso de Teltetia y/o\n" + 
					"Familizz.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Reconozco\n" + 
					"que he sido informado/a de que la aceptación de estas condiciones\n" + 
					"generales es parte integrante de la presente autorización de\n" + 
					"difusión. En caso de no aceptar el contenido de cualquiera de estos\n" + 
					"documentos y de suscribir la decisión adoptada, no podrá otorgarse\n" + 
					"el acceso a Teltetia y/o Familizz. </FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Eximo\n" + 
					"de responsabilidad a </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					structurename+" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
					"\u2026\u2026\u2026 </I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">ante\n" + 
					"cualquier daño derivado, independientemente de su naturaleza, que\n" + 
					"pueda generar un recurso o una acción iniciada por la/s persona/s\n" + 
					"que tenga/n derecho a oponerse a la concesión de la presente\n" + 
					"autorización. </FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">A\n" + 
					"este respecto, </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> \n" + 
					structurename+" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">le\n" + 
					"recuerda que, en lo que concierne a los menores, se requiere el\n" + 
					"acuerdo de ambos tutores legales, en caso de separación de facto o\n" + 
					"de iure de estos últimos, para la concesión de una autorización\n" + 
					"que afecte a dichos menores.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>"+ date +" "+ fullname +"</B></I></FONT></FONT></P>\n" + addAnnexe( annex ) + 
					"</BODY>\n" + 
					"</HTML>"; 
		}

		//
		// German
		//
		if( language.startsWith( "de" ) )
		{
			// German variant, matched by any code beginning with de. Like the Spanish, Portuguese
			// and English forms, it opens with a centred title block and a heading paragraph drawn
			// with a coloured bottom border. The French form has neither. Here fullname is joined
			// between an empty literal and a newline, which adds nothing visible, because HTML
			// collapses the newline and nearby spaces into white space. Umlauts and ß are written
			// directly in the Java literals, so the source must be compiled as UTF-8 for them to
			// reach the String intact.
			return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" + 
					"<HTML>\n" + 
					"<HEAD>\n" + 
					"\t<META HTTP-EQUIV=\"CONTENT-TYPE\" CONTENT=\"text/html; charset=utf-8\">\n" + 
					"\t<TITLE> </TITLE>\n" + 
					"\t<META NAME=\"GENERATOR\" CONTENT=\"LibreOffice 4.1.6.2 (Linux)\">\n" + 
					"\t<META NAME=\"HyperlinksChanged\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"LinksUpToDate\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ScaleCrop\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ShareDoc\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"category\" CONTENT=\"\">\n" + 
					"\t<STYLE TYPE=\"text/css\">\n" + 
					"\t<!--\n" + 
					"\t\t@page { margin: 0.98in }\n" + 
					"\t\tP { margin-bottom: 0.08in; direction: ltr; widows: 2; orphans: 2 }\n" + 
					"\t\tP.western { font-family: \"Courier\", serif }\n" + 
					"\t\tP.cjk { so-language: ja-JP }\n" + 
					"\t\tP.ctl { font-family:  }\n" + 
					"\t\tA:link { color: #0563c1; so-language: zxx }\n" + 
					"\t-->\n" + 
					"\t</STYLE>\n" + 
					"</HEAD>\n" + 
					"<BODY LANG=\"de-DE\" LINK=\"#0563c1\" DIR=\"LTR\">\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>TELTETIA\n" + 
					"- FAMILIZZ</B></U></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>ALLGEMEINE\n" + 
					"NUTZUNGSBEDINGUNGEN </B></U></FONT></FONT>\n" + 
					"</P>\n" + 
					"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.21in; border-top: none; border-bottom: 1.00pt solid #4472c4; border-left: none; border-right: none; padding-top: 0in; padding-bottom: 0.06in; padding-left: 0in; padding-right: 0in\">\n" + 
					"<FONT COLOR=\"#323e4f\"><FONT FACE=\"Abadi MT Condensed Extra Bold, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">ANHÄNGE</FONT></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">GENEHMIGUNG\n" + 
					"ZUR AUFNAHME VON BILDMATERIAL UND DESSEN VERBREITUNG IN BEZUG AUF\n" + 
					"MINDERJÄHRIGE/ERWACHSENE SCHUTZBEFOHLENE</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">INNERHALB\n" + 
					"VON ACME CORP</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Bei\n" + 
					"TELTETIA und FAMILIZZ handelt es sich um geschlossene\n" + 
					"Anwendungssoftware, auf die nicht registrierte Personen keinen\n" + 
					"Zugriff haben. Eine Kennung und ein Kennwort sind notwendig, um auf\n" + 
					"die Inhalte zugreifen zu können. Allerdings darf niemand im Internet\n" + 
					"oder auf jeglichem anderen Kommunikationsträger, der für die\n" + 
					"Öffentlichkeit zugänglich ist, ein Foto, einen Film oder generell\n" + 
					"einen Inhalt veröffentlichen, der es erlaubt, ein Kind oder einen\n" + 
					"erwachsenen Schutzbefohlenen zu identifizieren, ohne über die\n" + 
					"Genehmigung der Personen zu verfügen, die zur Erteilung einer\n" + 
					"entsprechenden Genehmigung für das Kind oder den erwachsenen\n" + 
					"Schutzbefohlenen befugt sind. Auch wenn die Plattform TELTETIA sehr gut\n" + 
					"gesichert ist, gelten diese gesetzlichen Vorschriften auch für\n" + 
					"TELTETIA. Um den Familien oder den nahen Angehörigen zu ermöglichen,\n" + 
					"die hervorragenden Funktionen umfassend zu nutzen und herauszufinden,\n" + 
					"was die betreuten Kinder tun, wenn Sie nicht anwesend sind, ist die\n" + 
					"vorliegende Genehmigung unerlässlich. </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>Ohne\n" + 
					"diese Genehmigung kann kein Inhalt, der die Identifizierung des\n" + 
					"Kindes oder eines erwachsenen Schutzbefohlenen ermöglicht, online\n" + 
					"gestellt werden.</B></U></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">-------------------------------------------------------------------------------------------------</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Ich,\n" + 
					"der Unterzeichnete, </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					""+fullname+"\n" + 
					" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026,\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">erkläre,\n" + 
					"dass ich über das Sorgerecht bzw. die rechtlichen Befugnisse\n" + 
					"verfüge, die es mir allein erlauben, die Inhalte betreffend </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					childname +"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
					"\u2026\u2026\u2026 </I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">auf\n" + 
					"Teltetia und/oder Familizz zu verbreiten.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Ich\n" + 
					"genehmige diese kostenlose Verbreitung für die gesamte Dauer der\n" + 
					"Betreuung innerhalb von </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\u2026\u2026.\n" + 
					structurename+"\u2026</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"ausschließlich im Rahmen der Allgemeinen Nutzungsbedingungen von\n" + 
					"Teltetia und/oder Familizz.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Ich\n" + 
					"erkläre, darüber informiert zu sein, dass die Annahme dieser\n" + 
					"Allgemeinen Nutzungsbedingungen untrennbar mit der vorliegenden\n" + 
					"Genehmigung zur Verbreitung verknüpft ist. Sollte ich den Inhalt\n" + 
					"eines der beiden Dokumente nicht akzeptieren und dieses nicht\n" + 
					"unterzeichnen, kann der Zugang zu Teltetia und/oder Familizz nicht\n" + 
					"gewährt werden. </FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Ich\n" + 
					"verpflichte mich, </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					structurename+" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
					"\u2026\u2026\u2026 </I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">von\n" + 
					"jedweden Folgen freizustellen, die möglicherweise zu einer\n" + 
					"Beschwerde oder Klage der Person(en) führen kann, die berechtigt ist\n" + 
					"(sind), Widerspruch gegen die Erteilung der vorliegenden Genehmigung\n" + 
					"einzulegen. </FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">In\n" + 
					"diesem Sinn weist </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					structurename+" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Sie\n" + 
					"darauf hin, dass bei Kindern, deren Sorgeberechtigte faktisch oder\n" + 
					"rechtlich getrennt sind, bei der Erteilung der Genehmigung in Bezug\n" + 
					"auf diese Kinder die Zustimmung aller Sorgeberechtigten erforderlich\n" + 
					"ist.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>"+ date +" "+ fullname +"</B></I></FONT></FONT></P>\n" + addAnnexe( annex ) + 
					"</BODY>\n" + 
					"</HTML>";
		}
			
		//
		// Portuguese
		//
		if( language.startsWith( "pt" ) )
		{
			// Portuguese variant, matched by any code beginning with pt, including pt-BR, while
			// the page still declares pt-PT as its body language. If none of the four prefixes
			// matched, control falls through to the English return below. That return is the only
			// unconditional exit, so every non-null language yields a page. The English page
			// differs from the others by placing four empty paragraphs after the annex block
			// before the closing body tag, so it ends with more blank space than the other four.
			return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" + 
					"<HTML>\n" + 
					"<HEAD>\n" + 
					"\t<META HTTP-EQUIV=\"CONTENT-TYPE\" CONTENT=\"text/html; charset=utf-8\">\n" + 
					"\t<TITLE> </TITLE>\n" + 
					"\t<META NAME=\"GENERATOR\" CONTENT=\"LibreOffice 4.1.6.2 (Linux)\">\n" + 
					"\t<META NAME=\"Company\" CONTENT=\"www.translator.example\">\n" + 
					"\t<META NAME=\"DocSecurity\" CONTENT=\"0\">\n" + 
					"\t<META NAME=\"HyperlinkBase\" CONTENT=\"\">\n" + 
					"\t<META NAME=\"HyperlinksChanged\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"LinksUpToDate\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ScaleCrop\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"ShareDoc\" CONTENT=\"false\">\n" + 
					"\t<META NAME=\"category\" CONTENT=\"\">\n" + 
					"\t<STYLE TYPE=\"text/css\">\n" + 
					"\t<!--\n" + 
					"\t\t@page { margin: 0.98in }\n" + 
					"\t\tP { margin-bottom: 0.08in; direction: ltr; widows: 2; orphans: 2 }\n" + 
					"\t\tP.western { font-family: \"Courier\", serif }\n" + 
					"\t\tP.cjk { so-language: ja-JP }\n" + 
					"\t\tP.ctl { font-family:  }\n" + 
					"\t\tA:link { color: #0563c1; so-language: zxx }\n" + 
					"\t-->\n" + 
					"\t</STYLE>\n" + 
					"</HEAD>\n" + 
					"<BODY LANG=\"pt-PT\" LINK=\"#0563c1\" DIR=\"LTR\">\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>TELTETIA\n" + 
					"- FAMILIZZ</B></U></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>TERMOS\n" + 
					"E CONDIÇÕES DE UTILIZAÇÃO </B></U></FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.21in; border-top: none; border-bottom: 1.00pt solid #4472c4; border-left: none; border-right: none; padding-top: 0in; padding-bottom: 0.06in; padding-left: 0in; padding-right: 0in\">\n" + 
					"<FONT COLOR=\"#323e4f\"><FONT FACE=\"Abadi MT Condensed Extra Bold, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">ANEXOS</FONT></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">AUTORIZAÇÃO\n" + 
					"PARA FILMAR E TRANSMITIR PARA MENORES/ADULTOS PROTEGIDOS</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">NA\n" + 
					"ACME CORP</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">O\n" + 
					"TELTETIA e FAMILIZZ são aplicações de software de código fechado\n" + 
					"inacessíveis às pessoas não registadas. Um nome de utilizador e\n" + 
					"uma palavra-passe são necessários para aceder ao seu conteúdo. No\n" + 
					"entanto, ninguém pode publicar na web ou em qualquer outro meio de\n" + 
					"comunicação acessível ao público, uma fotografia, um filme ou, em\n" + 
					"geral, qualquer conteúdo que permita a identificação de uma\n" + 
					"criança, ou de um adulto protegido sem a autorização das pessoas\n" + 
					"autorizadas a dar-lho. O TELTETIA, embora muito seguro, também está\n" + 
					"sujeito a estas regras legais. A fim de permitir que as famílias ou\n" + 
					"familiares desfrutem plenamente das suas excelentes funcionalidades e\n" + 
					"se inteirem da vida quotidiana das crianças acolhidas na sua\n" + 
					"ausência, esta autorização é, portanto, indispensável. </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>Sem\n" + 
					"ela, nenhum conteúdo que permita a identificação da criança ou do\n" + 
					"adulto protegido em questão pode ser colocado on-line.</B></U></FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">-------------------------------------------------------------------------------------------------</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Eu,\n" + 
					"abaixo-assinado </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> \n" + 
					""+ fullname+"\n" + 
					"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"\u2026\u2026\u2026, declaro que tenho a autoridade parental/jurídica para\n" + 
					"autorizar sozinho a transmissão do conteúdo relativo a </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					childname+" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"no Teltetia e/ou Familizz.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Autorizo\n" + 
					"essa divulgação a título gratuito para todo o período de\n" + 
					"acolhimento no </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\u2026\u2026\u2026\n" + 
					"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
					""+structurename+"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><B>\u2026\u2026.</B></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"dentro do quadro rigoroso das condições gerais de utilização do\n" + 
					"Teltetia e/ou Familizz.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Reconheço\n" + 
					"ter sido informado(a) de que a aceitação destes termos e condições\n" + 
					"gerais é inseparável da presente autorização de divulgação. Se\n" + 
					"não aceitar o conteúdo de qualquer um destes documentos e não os\n" + 
					"subscrever, ficará impossibilitado de aceder à Teltetia e/ou à\n" + 
					"Familizz. </FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Exonero\n" + 
					"e garanto </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> \n" + 
					structurename+"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026.</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"contra qualquer consequência de qualquer natureza que possa dar\n" + 
					"origem a um recurso ou ação por parte de pessoa(s) com direito a\n" + 
					"opor-se à concessão da presente autorização. </FONT></FONT>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">Como\n" + 
					"tal, </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>.......\n" + 
					"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> \n" + 
					""+structurename+"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>......</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
					"recorda-lhe que, em relação a crianças, é necessário o acordo de\n" + 
					"todos os titulares da autoridade parental em caso de separação de\n" + 
					"facto ou direitos destes últimos, no caso de uma autorização\n" + 
					"relativa a crianças.</FONT></FONT></P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
					"</P>\n" + 
					"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> "+ date +" "+ fullname +" </B></I></FONT></FONT></P>\n" + addAnnexe( annex ) + 
					"</BODY>\n" + 
					"</HTML>";
		}
		
				
		//
		// Default is English
		//
		return "<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.0 Transitional//EN\">\n" + 
				"<HTML>\n" + 
				"<HEAD>\n" + 
				"\t<META HTTP-EQUIV=\"CONTENT-TYPE\" CONTENT=\"text/html; charset=utf-8\">\n" + 
				"\t<TITLE> </TITLE>\n" + 
				"\t<META NAME=\"GENERATOR\" CONTENT=\"LibreOffice 4.1.6.2 (Linux)\">\n" + 
				"\t<META NAME=\"AUTHOR\" CONTENT=\"Translator\">\n" + 
				"\t<META NAME=\"ScaleCrop\" CONTENT=\"false\">\n" + 
				"\t<META NAME=\"ShareDoc\" CONTENT=\"false\">\n" + 
				"\t<META NAME=\"category\" CONTENT=\"\">\n" + 
				"\t<STYLE TYPE=\"text/css\">\n" + 
				"\t<!--\n" + 
				"\t\t@page { margin: 0.98in }\n" + 
				"\t\tP { margin-bottom: 0.08in; direction: ltr; widows: 2; orphans: 2 }\n" + 
				"\t\tP.western { font-family: \"Courier\", serif }\n" + 
				"\t\tP.cjk { so-language: ja-JP }\n" + 
				"\t\tP.ctl { font-family:  }\n" + 
				"\t\tA:link { color: #0563c1; so-language: zxx }\n" + 
				"\t-->\n" + 
				"\t</STYLE>\n" + 
				"</HEAD>\n" + 
				"<BODY LANG=\"en-GB\" LINK=\"#0563c1\" DIR=\"LTR\">\n" + 
				"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>TELTETIA\n" + 
				"- FAMILIZZ</B></U></FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=CENTER STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>GENERAL\n" + 
				"TERMS AND CONDITIONS OF USE</B></U></FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.21in; border-top: none; border-bottom: 1.00pt solid #4472c4; border-left: none; border-right: none; padding-top: 0in; padding-bottom: 0.06in; padding-left: 0in; padding-right: 0in\">\n" + 
				"<FONT COLOR=\"#323e4f\"><FONT FACE=\"Abadi MT Condensed Extra Bold, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">APPENDICES</FONT></FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">PERMISSION\n" + 
				"TO TAKE AND PUBLISH PHOTOS/RECORDINGS FOR A MINOR/PROTECTED ADULT</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">WITHIN\n" + 
				"ACME CORP</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">TELTETIA\n" + 
				"and FAMILIZZ are closed software applications which are not\n" + 
				"accessible to unregistered individuals. A username and password are\n" + 
				"required to access their content. However, nobody may publish on the\n" + 
				"web or on any other media accessible to the public, a photograph, a\n" + 
				"film or, more broadly, content enabling identification of a child or\n" + 
				"a protected adult without the permission of the persons authorised to\n" + 
				"provide this for him/her. TELTETIA, although highly secured, is also\n" + 
				"subject to these legal regulations. The present permission is thus\n" + 
				"indispensable, to enable families or relatives to benefit fully from\n" + 
				"its excellent features and to learn about the daily lives of the\n" + 
				"children attending when you are not there. </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><U><B>Without\n" + 
				"this, no content enabling identification of the child or protected\n" + 
				"adult concerned can be posted online</B></U></FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">-------------------------------------------------------------------------------------------------</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">I,\n" + 
				"the undersigned, .........</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
				"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> \n" + 
				" \n" + 
				fullname +" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">....,\n" + 
				"declare that I have the parental authority/legal guardianship\n" + 
				"enabling me alone to permit the publication of content concerning\n" + 
				".....</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
				"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
				""+childname+"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
				"\u2026\u2026\u2026 </I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">on\n" + 
				"Teltetia and/or Familizz.</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">I\n" + 
				"permit this publication free of charge for the entire period of\n" + 
				"attendance at </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>.....\n" + 
				structurename+"\u2026\u2026\u2026</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
				"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">in\n" + 
				"strict compliance with the General Terms and Conditions of Use of\n" + 
				"Teltetia and/or Familizz.</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">I\n" + 
				"acknowledge that I have been informed that acceptance of the General\n" + 
				"Terms and Conditions is inextricably linked to this permission to\n" + 
				"publish. In case of non-acceptance of the content of either of these\n" + 
				"documents and their non-subscription, access to Teltetia and/or\n" + 
				"Familizz cannot be granted.</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">I\n" + 
				"absolve </FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>......\n" + 
				"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
				structurename+"</B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
				"</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
				"from liability for any consequence of any kind whatsoever which could\n" + 
				"generate an appeal or action by persons entitled to object to issue\n" + 
				"of the present permission. </FONT></FONT>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">In\n" + 
				"this respect, ....</FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\n" + 
				"</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B> \n" + 
				structurename+" </B></I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I>\u2026\u2026\u2026</I></FONT></FONT><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\">\n" + 
				"reminds you that with regard to children, the agreement of all legal\n" + 
				"guardians is required in the event of the de facto or de jure\n" + 
				"separation of the latter for the issue of permission concerning their\n" + 
				"children.</FONT></FONT></P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><FONT FACE=\"Roboto, serif\"><FONT SIZE=2 STYLE=\"font-size: 11pt\"><I><B>\n" + 
				date +" "+ fullname+"</B></I></FONT></FONT></P>\n" + addAnnexe( annex ) + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"<P CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"margin-bottom: 0in\"><BR>\n" + 
				"</P>\n" + 
				"</BODY>\n" + 
				"</HTML>";
	}
}
