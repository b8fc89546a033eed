"""Stand-in for the settings back end (GET setting.json) and the push server on 127.0.0.1:8731: a POSTed
{"token_id": ...} gets a new subscriber token, or the same one again for a known token_id."""
import functools, json, os, uuid
from http.server import SimpleHTTPRequestHandler, ThreadingHTTPServer

tokens = {}


class Handler(SimpleHTTPRequestHandler):
    def do_POST(self):
        token_id = json.loads(self.rfile.read(int(self.headers["Content-Length"])))["token_id"]
        self.send_response(200)
        self.end_headers()
        self.wfile.write(tokens.setdefault(token_id, uuid.uuid4().hex).encode())


handler = functools.partial(Handler, directory=os.path.dirname(os.path.abspath(__file__)))
ThreadingHTTPServer(("127.0.0.1", 8731), handler).serve_forever()
