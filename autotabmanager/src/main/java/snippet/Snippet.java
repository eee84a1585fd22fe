/*
 * Declares a class whose only constructor throws a java.lang.Error with a fixed multi-line
 * message, so every attempt to create an instance fails and new never returns an object of this
 * type. Its four package-private instance fields take their types from imports out of the package
 * named unnamed. Because no constructor can finish, no instance ever exists to hold values in
 * those fields.
 */
package snippet;

import unnamed.on;
import unnamed.use;
import unnamed.value;
import unnamed.version;

/**
 * The class has no static fields or static blocks, so loading it runs none of its own code; the
 * failure happens only when the constructor is called.
 */
public class Snippet {

	/**
	 * Java sets reference fields such as this one to null before the constructor body runs, so
	 * they are still null when the Error is thrown.
	 */
	value depending;
	/**
	 * Package-private field of type on, also null for the same reason as the field above.
	 */
	on the;

	/**
	 * Package-private field of type version; like the others it has no initializer.
	 */
	version or;

	/**
	 * LATEST is an ordinary instance field despite its upper-case name; it is neither static nor
	 * final.
	 */
	use LATEST;

	/**
	 * Every call ends in the throw below. This includes reflective creation: Class.newInstance
	 * passes the Error straight on, while Constructor.newInstance wraps it in an
	 * InvocationTargetException.
	 */
	public Snippet() {
		// Error does not extend Exception, so a caller's catch (Exception e) does not stop it;
		// only catch (Error) or catch (Throwable) does. The message is a single constant
		// expression of concatenated string literals, so it is formed once as one string rather
		// than rebuilt on each call. Each part of the message starts with a tab and ends with a
		// newline, so it prints as one indented line per entry below the first line.
		throw new Error("Unresolved compilation problems: \n" + 
				"\tSyntax error, insert \"Identifier (\" to complete ConstructorHeaderName\n" + 
				"\tSyntax error, insert \";\" to complete ClassBodyDeclarations\n" + 
				"\tSyntax error, insert \")\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error, insert \";\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete ConstructorHeaderName\n" + 
				"\tSyntax error, insert \")\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error on token \"-\", < expected\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \">\" to complete ReferenceType1\n" + 
				"\tSyntax error on tokens, delete these tokens\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token(s), misplaced construct(s)\n" + 
				"\tSyntax error on tokens, delete these tokens\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \";\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete ConstructorHeaderName\n" + 
				"\tSyntax error, insert \")\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error, insert \";\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete ConstructorHeaderName\n" + 
				"\tSyntax error, insert \")\" to complete ConstructorDeclaration\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token(s), misplaced construct(s)\n" + 
				"\tvalue cannot be resolved to a type\n" + 
				"\tDuplicate field Snippet.depending\n" + 
				"\ton cannot be resolved to a type\n" + 
				"\tDuplicate field Snippet.the\n" + 
				"\tversion cannot be resolved to a type\n" + 
				"\tuse cannot be resolved to a type\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error on tokens, delete these tokens\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \">\" to complete ReferenceType1\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token \"-\", < expected\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \">\" to complete ReferenceType1\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error on token(s), misplaced construct(s)\n" + 
				"\tSyntax error on tokens, Type expected instead\n" + 
				"\tDuplicate field Snippet.depending\n" + 
				"\tDuplicate field Snippet.the\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error on tokens, delete these tokens\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \">\" to complete ReferenceType1\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n" + 
				"\tSyntax error, insert \")\" to complete MethodDeclaration\n" + 
				"\tSyntax error on token(s), misplaced construct(s)\n" + 
				"\tSyntax error on tokens, Type expected instead\n" + 
				"\tSyntax error on token \"/\", delete this token\n" + 
				"\tSyntax error, insert \"Identifier (\" to complete MethodHeaderName\n" + 
				"\tSyntax error, insert \">\" to complete ReferenceType1\n" + 
				"\tSyntax error, insert \"}\" to complete ClassBody\n" + 
				"\tSyntax error, insert \";\" to complete MethodDeclaration\n");
	}
}
