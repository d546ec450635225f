package unnamed;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexer;
import com.alibaba.fastjson.parser.JSONToken;

/**
 * Over fastjson's lexer, with its token numbers (JSONToken).
 */
public class JsonLexer {

    public final DefaultJSONParser parser;
    public final JSONLexer lexer;
    /**
     * The name of the field whose value is being read.
     */
    public String fieldName;

    public JsonLexer(DefaultJSONParser parser) {
        this.parser = parser;
        this.lexer = parser.getLexer();
    }

    public int token() {
        return lexer.token();
    }

    public void nextToken(int expect) {
        lexer.nextToken(expect);
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    /**
     * Moves past the colon after a key, so that the value is the current token.
     */
    public void skipValue() {
        lexer.nextTokenWithColon();
    }

    /**
     * Reads the next quoted key of an object and stops at its colon; null at the object's end,
     * which it moves past.
     */
    public String scanKey() {
        lexer.skipWhitespace();
        char ch = lexer.getCurrent();
        if (ch == '}') {
            lexer.next();
            lexer.nextToken(JSONToken.COMMA);
            return null;
        }
        if (ch != '"') {
            throw new JSONException("syntax error, expect \", actual " + ch + ", " + lexer.info());
        }
        return lexer.scanSymbol(parser.getSymbolTable(), '"');
    }
}
